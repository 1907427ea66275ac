package app.kmap;

import java.util.ArrayList;

/**
 * An immutable pairing of an implicant list with an order number. The list itself can still be
 * changed.
 */
public final class TermGroup {
    public final ArrayList<Implicant> terms;
    public final int order;

    public TermGroup(ArrayList<Implicant> terms, int order) {
        k.j.b.d_2.e(terms, "terms");
        this.terms = terms;
        this.order = order;
    }
}

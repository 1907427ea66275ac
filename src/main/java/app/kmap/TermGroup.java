/*
 * Pairs an Implicant list with an int order; the list reference is final but its contents can
 * still change, and a null list is rejected at construction.
 */
package app.kmap;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TermGroup {
    public final ArrayList<Implicant> terms;
    public final int order;

    public TermGroup(ArrayList<Implicant> terms, int order) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        this.terms = terms;
        this.order = order;
    }
}

/*
 * Public holder for a solver outcome: a list of implicant groups, plus a constant flag and an int
 * constantValue.
 */
package app.kmap;

import java.util.ArrayList;

public final class SolverResult {
    public ArrayList<ArrayList<Implicant>> groups;
    public boolean constant;
    public int constantValue;
}

/*
 * State contract for the minimizer: implicant groups, a selected index, variable names and a
 * sum-of-products flag can each be read and replaced, and getTerms returns a single implicant
 * list.
 */
package app.model;

import app.kmap.Implicant;

import java.util.ArrayList;

public interface MinimizerState {
    ArrayList<ArrayList<Implicant>> getGroups();

    int getSelectedIndex();

    String[] getVariableNames();

    boolean isSumOfProducts();

    void setSumOfProducts(boolean sumOfProducts);

    void setGroups(ArrayList<ArrayList<Implicant>> groups);

    void setSelectedIndex(int selectedIndex);

    void setVariableNames(String[] variableNames);

    ArrayList<Implicant> getTerms();
}

package app.model;

import app.kmap.Implicant;

import java.util.ArrayList;

/**
 * State of a minimization run: the variables, the implicant groups, the terms and whether the run
 * is complete.
 */
public interface MinimizerState {
    ArrayList<ArrayList<Implicant>> getGroups();

    int getVariableCount();

    String[] getVariableNames();

    boolean isSolved();

    void setCompleted(boolean completed);

    void setGroups(ArrayList<ArrayList<Implicant>> groups);

    void setVariableCount(int variableCount);

    void setVariableNames(String[] variableNames);

    ArrayList<Implicant> getTerms();
}

package app.algebra.nav;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;

/**
 * The change-variables dialog's button: the comma-separated names become the map's labels, the
 * fragment's and the state's variables, and the shown solution is written again with them.
 */
public final class ChangeVariablesListener implements View.OnClickListener {
    public final KarnaughMapFragment fragment;
    public final EditText variablesField;
    public final AlertDialog dialog;

    public ChangeVariablesListener(KarnaughMapFragment fragment, EditText variablesField, AlertDialog dialog) {
        this.fragment = fragment;
        this.variablesField = variablesField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // split drops trailing empty strings, so "A,B," gives two names; trimming turns "A, B"
        // into "A" and "B".
        String[] names = variablesField.getText().toString().split(",");
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].trim();
        }
        // The map keeps its shape, so the count must stay what it is, as splitLabels requires.
        if (names.length != fragment.karnaughMap.labels.length) {
            variablesField.setError("enter " + fragment.karnaughMap.labels.length + " variables");
            return;
        }
        // The labels, the fragment and the state all get the new names before showSolution, so the
        // solution is written with them.
        fragment.karnaughMap.splitLabels(names);
        fragment.variables = names;
        if (fragment.state != null) {
            fragment.state.setVariableNames(names);
        }
        fragment.showSolution();
        // The dialog closes only after a valid count, so a refused entry stays open for
        // correction.
        dialog.dismiss();
    }
}

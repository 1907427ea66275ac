/*
 * Builds a two-variable function on the generator screen and follows its solution through the
 * list, detail, test and circuit screens. generate() launches the app, opens the generator and
 * answers its variable dialog with A,B. It then taps each row's output: one tap gives 1, two taps
 * give x, and rows start at 0. logicList() generates the exclusive-or table, with rows 1 and 2
 * high, and waits for the logic list. openRow() taps a button on the list's first row. rows()
 * flattens a list's laid-out rows into one string, with fields joined by spaces and each row ended
 * by '|'.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.customView.CircuitView;
import com.cyrovex.booleanalgebra.fragments.LogicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5 to 9: the function generator, and the logic list, detail, test and circuit screens that
 * show its solution A'B+AB'.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionScreensTest {
    HomeActivity activity;

    static String rows(RecyclerView list, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                sb.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(id == ids[ids.length - 1] ? "|" : " ");
            }
        }
        return sb.toString();
    }

    /**
     * The generator with A,B and the rows given at 1 and at x.
     */
    RecyclerView generate(int[] ones, int... dontCares) throws Exception {
        activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnFunctionGenerator);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.variables)).setText("A,B");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChange).performClick();
        // Idling lets the table rebuild for A,B before its rows are looked up.
        AppDriver.idle();
        RecyclerView table = activity.findViewById(R.id.generatorList);
        // Children are indexed by row number, which holds because all four rows of a two-variable
        // table are laid out.
        for (int row : ones) table.getChildAt(row).findViewById(R.id.termState).performClick();
        for (int row : dontCares) {
            table.getChildAt(row).findViewById(R.id.termState).performClick();
            table.getChildAt(row).findViewById(R.id.termState).performClick();
        }
        AppDriver.idle();
        return table;
    }

    RecyclerView logicList() throws Exception {
        generate(new int[]{1, 2});
        AppDriver.click(activity, R.id.btnGenerate);
        AppDriver.waitFor(() -> AppDriver.screen(activity) instanceof LogicListFragment);
        return activity.findViewById(R.id.logicList);
    }

    void openRow(int button) throws Exception {
        logicList().getChildAt(0).findViewById(button).performClick();
        AppDriver.idle();
    }

    @Test
    public void generatorCyclesOutputsAndMinimizesTheTable() throws Exception {
        RecyclerView table = generate(new int[]{1}, 3);
        // Each row shows its index, the product term for that input and its output; row 3, tapped
        // twice, shows x.
        assertEquals("0 A'B' 0|1 A'B 1|2 AB' 0|3 AB x|", rows(table, R.id.termCount, R.id.termBinary, R.id.termState));
        AppDriver.click(activity, R.id.btnGenerate);
        AppDriver.waitFor(() -> AppDriver.screen(activity) instanceof LogicListFragment);
        // A'B together with the don't-care AB grows to B, the only solution.
        assertEquals("Logic 1 B|", rows(activity.findViewById(R.id.logicList), R.id.logicSerialNo, R.id.logic));
        activity.onBackPressed();
        AppDriver.idle();
        // Back brings the generator back with the outputs as they were set.
        assertEquals("0|1|0|x|", rows(activity.findViewById(R.id.generatorList), R.id.termState));

        // A fresh launch with every row high gives a constant, which is reported as a toast
        // instead of a list.
        generate(new int[]{0, 1, 2, 3});
        AppDriver.click(activity, R.id.btnGenerate);
        AppDriver.waitFor(() -> "always HIGH(1)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logicListRowsCopyOnLongPress() throws Exception {
        RecyclerView list = logicList();
        // The two terms may come in either order, so the regex accepts both.
        assertTrue(rows(list, R.id.logicSerialNo, R.id.logic).matches("Logic 1 (A'B\\+AB'|AB'\\+A'B)\\|"));
        // A long press copies the row's logic text to the clipboard.
        list.getChildAt(0).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) list.getChildAt(0).findViewById(R.id.logic)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void detailListsEachTermBesideItsMinterms() throws Exception {
        openRow(R.id.btnDetail);
        String rows = rows(activity.findViewById(R.id.detailList), R.id.term, R.id.termContains);
        // Each term is listed beside the minterm it covers: A'B is input 01 = 1 and AB' is 10 = 2.
        assertTrue(rows, rows.equals("A'B 1|AB' 2|") || rows.equals("AB' 2|A'B 1|"));
    }

    @Test
    public void testShowsTheOutputOfEveryInput() throws Exception {
        openRow(R.id.btnTest);
        // One row per input in binary order, with the exclusive-or output, which is 1 only where A
        // and B differ.
        assertEquals("00 0|01 1|10 1|11 0|", rows(activity.findViewById(R.id.testList), R.id.term, R.id.termContains));
    }

    @Test
    public void circuitDrawsTheChosenSolution() throws Exception {
        openRow(R.id.btnCircuit);
        CircuitView circuit = activity.findViewById(R.id.circuitView);
        // The two terms are the product terms of A'B+AB'.
        assertTrue(circuit.ready && circuit.useCurvedGates);
        assertEquals(2, circuit.terms.size());
        assertTrue(AppDriver.onScreen(circuit));
        int height = circuit.getHeight();
        AppDriver.menu(activity, R.id.action_zoomIn);
        // One zoom-in step adds 3 * 5 = 15 px to the view's height.
        assertEquals(height + 3 * 5, circuit.getHeight());
    }
}

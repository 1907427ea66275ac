/*
 * Drives the Karnaugh map screen as a user would. It opens the map with chosen names, taps cells
 * by minterm number and waits for the solution text, which is computed off the main thread. The
 * tests cover solving and ringing, the zoom limit, stepping through equal solutions, and the
 * menu's form, rename, circuit, share and constant-output actions. open sets the shared fields, so
 * each test must call it before using them.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.util.Pair;
import android.widget.TextView;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.customView.KarnaughMap;
import com.cyrovex.booleanalgebra.fragments.CircuitFragment;
import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;
import com.cyrovex.booleanalgebra.fragments.LogicListFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3: the Karnaugh map solves itself as cells are tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class KarnaughMapTest {
    HomeActivity activity;
    KarnaughMap map;
    TextView result;

    void open(String names) throws Exception {
        activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnKarnaughMap);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.variables)).setText(names);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChange).performClick();
        // Idling lets the navigation finish, so the map and result views exist for the lookups
        // below.
        AppDriver.idle();
        map = activity.findViewById(R.id.karnaughMap);
        result = activity.findViewById(R.id.textResult);
    }

    void tap(int... cells) {
        for (int cell : cells) {
            for (int r = 0; r < map.rowCount; r++) {
                for (int c = 0; c < map.colCount; c++) {
                    // Cells are found by their numbering, not their position. With three
                    // variables, cell 3 sits in row 0 at column 2, since the first row runs 0, 1,
                    // 3, 2.
                    if (map.matNumbering[r][c] == cell) {
                        // Aims at the centre of the cell, half a cell past its start: column 2
                        // gives x = gap + 2.5 cells.
                        float x = map.getGap() + (c + .5f) * map.getCell(), y = map.getGap() + (r + .5f) * map.getCell();
                        long t = SystemClock.uptimeMillis();
                        // A down and an up at the same spot and time make a single tap.
                        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                    }
                }
            }
        }
    }

    void shows(String text) throws InterruptedException {
        // Waits for an exact match, since the text changes only once the minimization posts back.
        AppDriver.waitFor(() -> result.getText().toString().equals(text));
    }

    @Test
    public void tappedCellsAreSolvedAndRinged() throws Exception {
        open("A,B,C");
        assertArrayEquals(new int[]{0, 1, 3, 2}, map.matNumbering[0]);
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        // The last analytics event, logged when the map opens, must carry this name.
        assertEquals("KarnaughMapSolver", events.get(events.size() - 1).first);
        tap(1, 3, 5, 7);
        shows("Logic 1 : C");
        // Tapping 1, 3, 5 and 7 gives the single term C, so exactly one ring is expected.
        AppDriver.waitFor(() -> map.rings != null && map.rings.size() == 1);
        assertTrue(AppDriver.onScreen(map) && AppDriver.onScreen(result));
        tap(3);
        // Cell 3 is at row 0, column 2; one more tap takes its value to 2.
        assertEquals(2, map.cellValues[0][2]);
        tap(3);
        // Once minterm 3 is no longer required, C splits into B'C, covering 1 and 5, and AC,
        // covering 5 and 7, in either order.
        AppDriver.waitFor(() -> result.getText().toString().matches("Logic 1 : (B'C\\+AC|AC\\+B'C)"));

        AppDriver.click(activity, R.id.btnSeeAll);
        assertTrue(AppDriver.screen(activity) instanceof LogicListFragment);
    }

    @Test
    public void zoomStopsAtItsLimitWithoutDrift() throws Exception {
        open("A,B");
        // Thirty zoom-outs are taken as enough to reach the smallest size.
        for (int i = 0; i < 30; i++) AppDriver.menu(activity, R.id.action_zoomOut);
        float smallest = map.getCell();
        AppDriver.menu(activity, R.id.action_zoomIn);
        AppDriver.menu(activity, R.id.action_zoomOut);
        AppDriver.menu(activity, R.id.action_zoomOut);
        // One zoom-in followed by two zoom-outs must land on exactly the same size, with zero
        // tolerance, so the limit does not drift.
        assertEquals(smallest, map.getCell(), 0);
    }

    @Test
    public void upAndDownStepThroughEqualSolutions() throws Exception {
        open("A,B,C");
        // Minterms 0, 1, 2, 5, 6 and 7 have two minimal covers, so Down has a second solution to
        // step to.
        tap(0, 1, 2, 5, 6, 7);
        AppDriver.waitFor(() -> result.getText().toString().startsWith("Logic 1 : "));
        String first = result.getText().toString();
        AppDriver.click(activity, R.id.btnDown);
        String second = result.getText().toString();
        assertTrue(second.startsWith("Logic 2 : "));
        // substring(10) drops the "Logic n : " prefix, so only the expressions are compared.
        assertNotEquals(first.substring(10), second.substring(10));
        AppDriver.click(activity, R.id.btnDown);
        // A second Down wraps back to the first solution.
        assertEquals(first, result.getText().toString());
        AppDriver.click(activity, R.id.btnUp);
        assertEquals(second, result.getText().toString());
    }

    @Test
    public void menuChangesFormNamesAndValues() throws Exception {
        open("A,B,C");
        tap(1, 3, 5, 7);
        shows("Logic 1 : C");
        AppDriver.menu(activity, R.id.menu_PoS);
        // The same cells in product-of-sums form are written in brackets.
        shows("Logic 1 : (C)");
        AppDriver.menu(activity, R.id.menu_SoP);
        shows("Logic 1 : C");

        AppDriver.menu(activity, R.id.action_change_var);
        EditText names = ShadowDialog.getLatestDialog().findViewById(R.id.variables);
        names.setText("X,Y");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChange).performClick();
        // The number of names must match the map's three variables.
        assertEquals("enter 3 variables", names.getError().toString());
        names.setText("X,Y,Z");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChange).performClick();
        assertEquals("X", map.rowLabel);
        // The text is read without waiting, as the rename writes the solution again at once.
        assertEquals("Logic 1 : Z", result.getText().toString());

        KarnaughMapFragment fragment = (KarnaughMapFragment) AppDriver.screen(activity);
        AppDriver.menu(activity, R.id.action_circuit_diagram);
        CircuitFragment circuit = (CircuitFragment) AppDriver.screen(activity);
        // The fragments and the activity must share these instances rather than each making its
        // own.
        assertSame(fragment.bitmapUtil, circuit.bitmapUtil);
        assertSame(activity.logicStringifier, circuit.logicStringifier);
        assertSame(activity.jobHandler, fragment.jobHandler);
        AppDriver.menu(activity, android.R.id.home);
        // The views are looked up again after going back, because the map screen's view is built
        // anew.
        map = activity.findViewById(R.id.karnaughMap);
        result = activity.findViewById(R.id.textResult);
        AppDriver.menu(activity, R.id.action_share_solution);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share is started wrapped in another intent, and the inner intent must carry two
        // attached streams.
        assertEquals(2, share.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        AppDriver.menu(activity, R.id.action_all_one);
        // The all-one action leads to the constant-output message in place of a Logic line.
        shows("Output of expression will always HIGH");
    }
}

/*
 * Runs LogicMinimizer directly on small truth tables and checks the covers it reports through its
 * listener. The test class is itself the listener: onStarted and onFinished append to events, and
 * onFinished keeps the last SolverResult. solve() clears result, calls run() on the test thread
 * and then reads back whatever onFinished stored. Each minterm becomes a one-cell Implicant,
 * flagged true when it must be covered and false for a don't-care. covers() flattens each cover
 * into a set of its ternary patterns, so neither the order of covers nor of terms matters.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.algebra.util.LogicMinimizer;
import app.kmap.Implicant;
import app.kmap.SolverResult;
import app.kmap.TermGroup;
import app.util.JobHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The minimizer as the app joins it: notices arrive through the activity's UI thread. */
@RunWith(RobolectricTestRunner.class)
public class LogicMinimizerTest implements LogicMinimizer.MinimizerListener {
    final List<String> events = new ArrayList<>();
    SolverResult result;

    public void onStarted() { events.add("started"); }

    public void onFinished(SolverResult r, LogicMinimizer m) { events.add("finished"); result = r; }

    /**
     * Integer.toBinaryString drops leading zeros, so minterm 1 gets the pattern "1" rather than
     * "001"; the variable count reaches the minimizer separately, through the TermGroup.
     */
    LogicMinimizer minimizer(int vars, int[] ones, int... dontCares) throws Exception {
        ArrayList<Implicant> terms = new ArrayList<>();
        for (int m : ones) terms.add(new Implicant(Integer.toBinaryString(m), new int[]{m}, true));
        for (int m : dontCares) terms.add(new Implicant(Integer.toBinaryString(m), new int[]{m}, false));
        LogicMinimizer minimizer = new LogicMinimizer(new TermGroup(terms, vars), AppDriver.launch(null));
        minimizer.listener = this;
        return minimizer;
    }

    SolverResult solve(int vars, int[] ones, int... dontCares) throws Exception {
        // Clearing result makes a run that never reaches onFinished return null rather than an
        // earlier result.
        result = null;
        minimizer(vars, ones, dontCares).run();
        return result;
    }

    static Set<Set<String>> covers(SolverResult r) {
        Set<Set<String>> covers = new HashSet<>();
        for (List<Implicant> cover : r.groups) {
            Set<String> c = new HashSet<>();
            for (Implicant i : cover) c.add(i.binary);
            covers.add(c);
        }
        return covers;
    }

    @SafeVarargs static <T> Set<T> set(T... s) { return new HashSet<>(Arrays.asList(s)); }

    @Test
    public void findsEveryMinimalCoverOfTheCyclicFunction() throws Exception {
        // a'b'+bc'+ac: six primes, covered by {a'b', bc', ac} or {a'c', b'c, ab}
        SolverResult r = solve(3, new int[]{0, 1, 2, 5, 6, 7});
        assertFalse(r.constant);
        // In a pattern, 2 marks a dropped variable: 002 is a'b' (a=0, b=0, c free), 210 is bc' and
        // 121 is ac.
        assertEquals(set(set("002", "210", "121"), set("020", "201", "112")), covers(r));
        assertEquals(2, r.groups.size());
    }

    @Test
    public void reportsConstantOutputs() throws Exception {
        SolverResult low = solve(2, new int[0], 3); // only a don't-care: nothing to cover
        assertTrue(low.constant);
        assertEquals(0, low.constantValue);
        // With both variables and all four minterms set, the output is the constant 1.
        SolverResult high = solve(2, new int[]{0, 1, 2, 3});
        assertTrue(high.constant);
        assertEquals(1, high.constantValue);
    }

    @Test
    public void dontCaresJoinGroupsButAreNeverRequired() throws Exception {
        // 5,7 widen a'c to c; the don't-care-only prime ab' (4,5) is left out
        assertEquals(set(set("221")), covers(solve(3, new int[]{1, 3}, 4, 5, 7)));
        // Only one cover remains, because adding ab' would add a term without covering any
        // required minterm.
        assertEquals(1, result.groups.size());
    }

    @Test
    public void announcesTheStartBeforeTheResult() throws Exception {
        solve(3, new int[]{1, 3});
        // JUnit makes a new instance for each test, so events starts empty, and these two entries
        // mean one start followed by one finish.
        assertEquals(Arrays.asList("started", "finished"), events);
    }

    @Test
    public void aCancelledJobDeliversNoResult() throws Exception {
        // The handler records this minimizer as its running job and cancels it before run(). The
        // run must then neither call onFinished nor stay recorded as the running job.
        LogicMinimizer minimizer = minimizer(3, new int[]{0, 1, 2, 5, 6, 7});
        JobHandler jobs = new JobHandler();
        jobs.running = minimizer;
        jobs.cancel();
        minimizer.run();
        assertFalse(events.contains("finished"));
        assertNull(result);
        assertNull(jobs.running);
    }
}

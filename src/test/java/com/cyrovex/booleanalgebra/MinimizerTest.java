/*
 * Runs the function-minimizer screen end to end: it types into the function field, presses
 * minimize, and reads the outcome from the logic list, a toast or the field's error. minimize()
 * launches the activity and opens the minimizer only on its first call in a test, so later calls
 * reuse the same screen. After a list is shown, the tests press back and let the main looper idle
 * before typing the next expression. solutions() splits each row at '+' into a set of terms, so
 * neither the order of solutions nor of terms matters.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.LogicListFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: the function minimizer.
 */
@RunWith(RobolectricTestRunner.class)
public class MinimizerTest {
    HomeActivity activity;

    EditText minimize(String expression) throws Exception {
        if (activity == null) {
            activity = AppDriver.launch(null);
            AppDriver.click(activity, R.id.btnFunctionMinimizer);
        }
        EditText input = activity.findViewById(R.id.editTextFunction);
        input.setText(expression);
        activity.findViewById(R.id.btnMinimize).performClick();
        return input;
    }

    /**
     * The logic list's solutions, each as its set of terms.
     */
    Set<Set<String>> solutions(String expression) throws Exception {
        minimize(expression);
        // waitFor polls until the logic-list fragment is on screen before the rows are read.
        AppDriver.waitFor(() -> AppDriver.screen(activity) instanceof LogicListFragment);
        RecyclerView list = activity.findViewById(R.id.logicList);
        Set<Set<String>> solutions = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String logic = ((TextView) list.getChildAt(i).findViewById(R.id.logic)).getText().toString();
            // split takes a regular expression, so the '+' has to be escaped.
            solutions.add(new HashSet<>(Arrays.asList(logic.split("\\+"))));
        }
        return solutions;
    }

    @Test
    public void minimizesAnExpressionIntoEveryMinimalSolution() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList(new HashSet<>(Arrays.asList("a'b'", "bc'", "ac")),
                new HashSet<>(Arrays.asList("a'c'", "b'c", "ab")))), solutions("a'b'+bc'+ac"));
        // Back returns to the minimizer screen, which minimize() reuses because activity is
        // already set.
        activity.onBackPressed();
        AppDriver.idle();
        // ab'+a(b+c) expands to ab'+ab+ac, which covers every input with a=1, so the only solution
        // is a.
        assertEquals(new HashSet<>(Arrays.asList(new HashSet<>(Arrays.asList("a")))), solutions("ab'+a(b+c)"));
        activity.onBackPressed();
        AppDriver.idle();
        // The constant 1 in a1 is absorbed, leaving a+b, and the digit is not counted among the
        // variable names, so there are two.
        assertEquals(new HashSet<>(Arrays.asList(new HashSet<>(Arrays.asList("a", "b")))), solutions("a1+b"));
        assertEquals(2, activity.getVariableNames().length);
    }

    @Test
    public void toastsAConstantOutput() throws Exception {
        minimize("a+a'");
        // Each wait checks the latest toast, so each expression is matched to its own message:
        // a+a' is always 1, a.0 always 0.
        AppDriver.waitFor(() -> "always HIGH(1)".equals(ShadowToast.getTextOfLatestToast()));
        minimize("a.0");
        AppDriver.waitFor(() -> "always LOW(0)".equals(ShadowToast.getTextOfLatestToast()));
        minimize("1");
        AppDriver.waitFor(() -> "always HIGH(1)".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusesBadInput() throws Exception {
        // An input of only blanks and brackets counts as empty. A trailing operator, an unclosed
        // bracket or an operator right after an opening bracket is a syntax error, and any digit
        // other than 0 or 1 has its own message.
        assertEquals("expression require", minimize(" ()").getError().toString());
        assertEquals("syntactic error!", minimize("a+").getError().toString());
        assertEquals("syntactic error!", minimize("(a+b").getError().toString());
        assertEquals("syntactic error!", minimize("(+a)").getError().toString());
        assertEquals("function should not contain digit except 0 and 1.", minimize("a2").getError().toString());
    }
}

/*
 * Checks how LogicStringifier turns implicant patterns into expression text over the variables A,
 * B and C. Each position in a pattern maps to one variable. In sum-of-products form a 1 gives the
 * variable and a 0 its complement; product-of-sums form does the reverse, and a 2 drops the
 * variable in both. formatColored also adds a numbered prefix and colours each term with the
 * matching entry of a colour array.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.algebra.util.LogicStringifier;
import app.kmap.Implicant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Terms as '0'/'1'/'2' patterns over A, B, C written as products or as sums. */
@RunWith(RobolectricTestRunner.class)
public class LogicStringifierTest {
    /**
     * 102 is A=1, B=0 with C free (cells 4 and 5), and 221 is C=1 alone (cells 1, 3, 5, 7).
     */
    static final ArrayList<Implicant> TERMS = new ArrayList<>(Arrays.asList(
            new Implicant("102", new int[]{4, 5}, true), new Implicant("221", new int[]{1, 3, 5, 7}, true)));

    static LogicStringifier stringifier(boolean sumOfProducts) {
        LogicStringifier s = new LogicStringifier();
        s.setVariables(new String[]{"A", "B", "C"});
        s.setSumOfProducts(sumOfProducts);
        return s;
    }

    @Test
    public void sumOfProductsComplementsTheZeros() {
        assertEquals("AB'", stringifier(true).format(new ArrayList<>(TERMS.subList(0, 1))));
        assertEquals("AB'+C", stringifier(true).format(TERMS));
    }

    @Test
    public void productOfSumsComplementsTheOnes() {
        assertEquals("(A'+B)", stringifier(false).format(new ArrayList<>(TERMS.subList(0, 1))));
        // Each term becomes a bracketed sum and the sums are joined by '.'; 221 gives (C') because
        // its only fixed digit is a 1.
        assertEquals("(A'+B).(C')", stringifier(false).format(TERMS));
    }

    @Test
    public void formatColoredNumbersTheLogicAndColoursEachTerm() {
        // An index of 2 comes out as "Logic 3" in the text. Colour i goes to term i, and the spans
        // cover only the terms, not the prefix or the '+' between them.
        SpannableStringBuilder text = stringifier(true).formatColored(TERMS, new int[]{Color.RED, Color.BLUE}, 2);
        assertEquals("Logic 3 : AB'+C", text.toString());
        List<String> spans = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            spans.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "=" + span.getForegroundColor());
        }
        assertEquals(Arrays.asList("AB'=" + Color.RED, "C=" + Color.BLUE), spans);
    }
}

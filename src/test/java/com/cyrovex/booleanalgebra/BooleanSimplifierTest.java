/*
 * Checks that the simplifier expands expressions into sums of products, comparing its output
 * through a helper that reduces it to a set of normalised terms. One further check covers the
 * helper that expands digits.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.algebra.util.BooleanSimplifier;

import org.junit.Test;

/** The simplifier turns an expression into a sum of products; terms and their literals may come in any order. */
public class BooleanSimplifierTest {
    static Set<String> sop(String expression) {
        Set<String> terms = new HashSet<>();
        // The output is split on + and the terms are collected into a set, so the order of terms
        // and any duplicates do not affect the comparison.
        for (String term : new BooleanSimplifier(expression).simplify(expression).split("\\+")) {
            // Splitting before each lowercase letter keeps a prime with its letter, and sorting
            // the pieces makes their order irrelevant: b'a gives the pieces b' and a, sorted and
            // joined as ab'.
            String[] literals = term.split("(?=[a-z])");
            Arrays.sort(literals);
            terms.add(String.join("", literals));
        }
        return terms;
    }

    static Set<String> set(String... s) { return new HashSet<>(Arrays.asList(s)); }

    @Test
    public void implicitAndDistributesOverTheGroup() {
        assertEquals(set("ab", "ac"), sop("a(b+c)"));
        assertEquals(set("ab", "ac"), sop("a (b+c)"));
    }

    @Test
    public void aBarOverAGroupFollowsDeMorgan() {
        assertEquals(set("a'b'"), sop("(a+b)'"));
        assertEquals(set("a'", "b'"), sop("(ab)'"));
        assertEquals(set("a'", "b"), sop("(ab')'"));
    }

    @Test
    public void aProductOfSumsExpandsIntoEveryPairing() {
        assertEquals(set("ac", "ad", "bc", "bd"), sop("(a+b)(c+d)"));
    }

    @Test
    public void expandDigitsTakesEachTwoAsBothZeroAndOne() {
        Set<String> rows = new HashSet<>();
        // Starting at position 0, the 2 in 121 is taken as both 0 and 1, which gives 101 and 111.
        new BooleanSimplifier("").expandDigits(rows, "121", 0);
        assertEquals(set("101", "111"), rows);
    }
}

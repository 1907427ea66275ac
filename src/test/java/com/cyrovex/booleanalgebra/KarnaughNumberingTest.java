/*
 * Checks the Karnaugh-map grid that a map view builds and the rectangles the region finder draws
 * for groups of cells. map() makes a view for the first n letters of ABCD and builds its grid. Its
 * matNumbering array gives each cell's minterm number, and the tests check that neighbouring cells
 * differ in one bit, across the wrapped edges too. rings() passes implicants to a RegionFinder
 * over a three-variable numbering and gets back one KMapRing per rectangle, each tagged with the
 * index of the group it came from.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;

import app.algebra.util.RegionFinder;
import app.kmap.Implicant;
import app.kmap.KMapRing;
import app.util.BitUtils;

import com.cyrovex.booleanalgebra.customView.KarnaughMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cells are numbered in Gray order, and groups of cells become rectangles on that grid. */
@RunWith(RobolectricTestRunner.class)
public class KarnaughNumberingTest {
    /**
     * The count and labels are set before buildGrid so the grid is built for them; substring(0,
     * variables).split("") gives one label per letter, so 3 gives A, B, C.
     */
    static KarnaughMap map(int variables) {
        KarnaughMap map = new KarnaughMap(RuntimeEnvironment.getApplication(), null);
        map.variableCount = variables;
        map.labels = "ABCD".substring(0, variables).split("");
        map.buildGrid();
        return map;
    }

    /**
     * The numbering comes from a fresh three-variable map, two rows of four cells, so group
     * positions follow that layout.
     */
    static ArrayList<KMapRing> rings(Implicant... groups) {
        // cells are 100 px and the grid starts 50 px in
        return new RegionFinder(map(3).matNumbering, 100f, 50f).findRegions(new ArrayList<>(Arrays.asList(groups)));
    }

    @Test
    public void neighbouringCellsDifferInOneBit() {
        // The expected values are the Gray codes of 2 and 3 written as digits (binary 10 XOR 01 =
        // 11, 11 XOR 01 = 10), while 110 read as plain binary is 4 + 2 = 6.
        assertEquals(11, BitUtils.toBinaryDigits(2));
        assertEquals(10, BitUtils.toBinaryDigits(3));
        assertEquals(6, BitUtils.fromBinaryDigits(110));
        int[][] n = map(4).matNumbering;
        // Row 0 runs through the low two bits in Gray order 00, 01, 11, 10, and column 0 runs
        // through the same order in the high bits: 4, 12, 8.
        assertArrayEquals(new int[]{0, 1, 3, 2}, n[0]);
        assertArrayEquals(new int[]{0, 4, 12, 8}, new int[]{n[0][0], n[1][0], n[2][0], n[3][0]});
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) { // the map wraps round at both edges
                // A bitCount of 1 on the XOR means exactly one variable changes between the two
                // cells.
                assertEquals(1, Integer.bitCount(n[r][c] ^ n[r][(c + 1) % 4]));
                assertEquals(1, Integer.bitCount(n[r][c] ^ n[(r + 1) % 4][c]));
            }
        }
    }

    @Test
    public void swappingTheLayoutKeepsEachCellsNumberValueAndLabel() {
        KarnaughMap map = map(3);
        map.cellValues[0][2] = 1; // cell 3
        map.useColumnSplit = true;
        // The default three-variable grid is 2 rows by 4 columns. Swapping makes it 4 by 2, each
        // old row becoming a column, so the value set on cell 3 moves from row 0 column 2 to row 2
        // column 0, and the single variable A becomes the column label.
        map.buildGridSwapped();
        assertArrayEquals(new int[][]{{0, 4}, {1, 5}, {3, 7}, {2, 6}}, map.matNumbering);
        assertEquals(1, map.cellValues[2][0]);
        assertEquals("A", map.colLabel);
        assertEquals("BC", map.rowLabel);
    }

    /**
     * Columns 1-2 span x 150..350 and rows 0-1 span y 50..250; inset by 10 px on each side that
     * gives 160, 60, 340, 240.
     */
    @Test
    public void adjacentCellsGiveOneRectangle() {
        // cells 1,3,5,7 sit in columns 1-2 of both rows
        assertEquals(Arrays.asList(new KMapRing(0, new Rect(160, 60, 340, 240))),
                rings(new Implicant("221", new int[]{1, 3, 5, 7}, true)));
    }

    /**
     * Columns 0 and 3 of row 0 span x 50..150 and 350..450, inset 10 to 60..140 and 360..440.
     * Group 1 is row 1, columns 0-1 (x 50..250, y 150..250), inset 14 to 64, 164, 236, 236.
     */
    @Test
    public void aGroupWrappingRoundTheEdgeGivesARectangleAtEachEdge() {
        // cells 0 and 2 are the ends of row 0; the next group (cells 4,5) is inset 4 px more
        assertEquals(Arrays.asList(new KMapRing(0, new Rect(60, 60, 140, 140)),
                        new KMapRing(0, new Rect(360, 60, 440, 140)),
                        new KMapRing(1, new Rect(64, 164, 236, 236))),
                rings(new Implicant("020", new int[]{0, 2}, true), new Implicant("102", new int[]{4, 5}, true)));
    }
}

/*
 * Turns each implicant's included cells into rectangular blocks on a grid of cell values, then
 * into KMapRing pixel rectangles. findRegions scans the grid row by row and closes a block where a
 * run ends. It repeats the same implicant until all of that implicant's cells are covered, so one
 * implicant can yield several rings that share its index.
 */
package app.algebra.util;

import android.graphics.Rect;

import app.kmap.Implicant;
import app.kmap.KMapRing;

import java.util.ArrayList;

public final class RegionFinder {

    public final float offset;
    public final float cellScale;

    /**
     * The cell value at each row and column; an implicant's includes are matched against these
     * values.
     */
    public final int[][] grid;
    public final ArrayList<Integer> remaining;

    public RegionFinder(int[][] grid, float cellScale, float offset) {
        super();
        this.offset = offset;
        this.cellScale = cellScale;
        this.grid = grid;
        this.remaining = new ArrayList<>();
    }

    public final ArrayList<KMapRing> findRegions(ArrayList<Implicant> implicants) {
        ArrayList<Region> regions = new ArrayList<>();
        ArrayList<Integer> regionCells = new ArrayList<>();
        boolean update = true;
        for (int c = 0; c < implicants.size(); c++) {
            Implicant implicant = implicants.get(c);
            regionCells.clear();

            // Reloaded only after the previous implicant is finished; on a repeat pass, remaining
            // keeps the cells that earlier passes left uncovered.
            if (update) {
                int[] includes = implicant.getIncludes();
                remaining.clear();

                for (int include : includes) {
                    remaining.add(include);
                }
            }
            Region region = new Region();

            key_row_loop:
            for (int r = 0; r < grid.length; r++) {
                key_col_loop:
                for (int i = 0; i < grid[r].length; i++) {
                    // Leaving a run sideways ends the row, and leaving it downwards ends the pass.
                    // For example, with included cells at columns 0 and 3 of the top row of a
                    // 4-column grid, the first pass gives columns 0 to 1 and the second gives
                    // columns 3 to 4.
                    if (i != 0) {
                        if (remaining.contains(grid[r][i - 1]) &&
                                !remaining.contains(grid[r][i])) {
                            break key_col_loop;
                        }
                    }
                    if (r != 0) {
                        if (remaining.contains(grid[r - 1][i]) &&
                                !remaining.contains(grid[r][i])) {
                            break key_row_loop;
                        }
                    }

                    if (remaining.contains(grid[r][i])) {

                        if (region.startCol == -1) {
                            region.startCol = i;
                        }
                        region.endCol = i + 1;

                        if (region.startRow == -1) {
                            region.startRow = r;
                        }
                        region.endRow = r + 1;

                        regionCells.add(grid[r][i]);
                    }
                }
            }
            region.index = c;
            regions.add(region);

            for (Integer cell : regionCells) {
                // cell is an Integer, so this removes it by value, not by position.
                remaining.remove(cell);
            }

            // cells left over are covered by another region of the same implicant
            if (remaining.isEmpty()) {
                update = true;
            } else {
                update = false;
                // Every included value must appear in grid; otherwise this pass removes nothing
                // and the implicant is retried endlessly.
                c--;
            }
        }
        ArrayList<KMapRing> rings = new ArrayList<KMapRing>();
        Rect rect;
        for (Region r : regions) {

            // Extra inset of 0 to 19 based on the index. With index 2, cellScale 100, offset 0 and
            // columns 1 to 3, var is 9, left is 119 and right is 281.
            int var = (int) (((float) r.index * 4.6f) % 20);

            /*
             * left = startCol * cellScale + offset + 10 + var
             * top = startRow * cellScale + offset + 10 + var
             * right = endCol * cellScale + offset - 10 - var
             * bottom = endRow * cellScale + offset - 10 - var
             * */

            rect = new Rect(
                    ((int) (r.startCol * cellScale + offset) + 10 + var),
                    ((int) (r.startRow * cellScale + offset) + 10 + var),
                    ((int) (r.endCol * cellScale + offset) - 10 - var),
                    ((int) (r.endRow * cellScale + offset) - 10 - var)
            );

            rings.add(new KMapRing(r.index, rect));
        }

        return rings;
    }

    /**
     * Half-open bounds of one block; startCol and startRow stay -1 until a cell is found.
     */
    public static final class Region {

        public int startCol;
        public int endCol;

        public int startRow;
        public int endRow;

        public int index;

        public Region() {
            super();
            this.startCol = -1;
            this.startRow = -1;
        }
    }
}

/*
 * Draws an editable Karnaugh map grid and keeps its cell values in step with a listener. A caller
 * sets variableCount and labels, then calls buildGrid or buildGridSwapped. Either one sizes the
 * grid, carries earlier cell values over by transposing them, numbers each cell, splits the labels
 * into row and column headings, and sets initialized so onDraw starts drawing. A tap in onTouch
 * cycles a cell's value and reports the whole matrix through MatrixListener. setKMapRings supplies
 * rectangles that onDraw outlines in palette colors, and setCell resizes cells within a bounded
 * zoom range.
 */
package com.cyrovex.booleanalgebra.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.kmap.KMapRing;
import app.util.BitUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class KarnaughMap extends View implements View.OnTouchListener {

    /**
     * Ring colors, looked up by KMapRing.id in onDraw, so every ring id must be below 1024.
     */
    public final int[] palette;
    /**
     * Where the current touch began; onTouch picks the tapped cell from this point, not from where
     * the finger lifts.
     */
    public float downX;
    public float downY;
    /**
     * Net count of zoom steps taken by setCell, kept between -9 and 15.
     */
    public int zoomLevel;
    public MatrixListener listener;
    public Paint linePaint, ringPaint, textPaint, valuePaint;

    /**
     * Set by the caller before buildGrid or buildGridSwapped, which derive the bit splits and the
     * row and column counts below from it.
     */
    public int variableCount;
    public int colCount;
    public int rowCount;
    public int colBits;
    public int rowBits;

    /**
     * Latest touch position, compared with downX/downY on release to tell a tap from a drag.
     */
    public float touchX;
    public float touchY;
    public float cellSize;
    public boolean initialized;
    public String rowLabel;
    public String colLabel;
    /**
     * Indexed [row][col]; 0 and 1 are plain values and 2 is don't care, drawn as x.
     */
    public int[][] cellValues;
    /**
     * Number of each cell, indexed like cellValues and drawn small toward the cell's lower right.
     */
    public int[][] matNumbering;
    /**
     * One name per variable; it must be set before a build method runs, since both pass it to
     * splitLabels.
     */
    public String[] labels;
    /**
     * While null no rings are drawn; setAllTo resets it to null along with the values.
     */
    public ArrayList<KMapRing> rings = null;
    /**
     * Chooses which heading takes the first names in splitLabels.
     */
    public boolean useColumnSplit;

    public KarnaughMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomLevel = 0;
        initialized = false;
        this.setOnTouchListener(this);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Ties the starting cell size to screen density; the text sizes below are derived from it.
        cellSize = (int) (dm.densityDpi / 2.5);

        palette = new int[1024];
        int r = 255, g = 0, b = 0;
        for (int i = 0; i < palette.length; i++) {
            palette[i] = Color.rgb(r, g, b);
            g += 80;
            b += 54;
            r -= 71;
        }

        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.rgb(33, 150, 243));

        ringPaint = new Paint();
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(6);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(5);
        // Text sizes are fixed here from the starting cell size and are not rescaled when setCell
        // changes cellSize.
        textPaint.setTextSize(cellSize * 0.16f);

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setStrokeWidth(5);
        valuePaint.setTextSize(cellSize * 0.38f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: size is the grid plus a getGap() margin on each
        // side, e.g. four columns of 100-pixel cells give 4*100 + 2*100 = 600 pixels wide.
        setMeasuredDimension(
                (int) (cellSize * this.colCount + 2 * this.getGap()),
                (int) (cellSize * this.rowCount + 2 * this.getGap()));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a build method has sized the arrays and set the headings.
        if (initialized) {
            // lines
            float x = this.getGap();
            // One more line than there are columns closes the right edge; the row loop below does
            // the same for the bottom.
            for (int i = 0; i <= this.colCount; i++) {
                canvas.drawLine(x, this.getGap(), x, cellSize * this.rowCount + this.getGap(), linePaint);
                x += cellSize;
            }
            float y = this.getGap();
            for (int i = 0; i <= this.rowCount; i++) {
                canvas.drawLine(this.getGap(), y, cellSize * this.colCount + this.getGap(), y, linePaint);
                y += cellSize;
            }
            // diagonal
            canvas.drawLine(this.getGap(), this.getGap(), this.getGap() / 2, this.getGap() / 2, linePaint);

            // cell number and cell value
            float x0 = this.getGap() + cellSize * 0.7f;
            float x1 = this.getGap() + cellSize * 0.3f;
            for (int i = 0; i < this.colCount; i++) {
                float y0 = this.getGap() + cellSize * 0.85f;
                float y1 = this.getGap() + cellSize * 0.6f;
                for (int k = 0; k < this.rowCount; k++) {
                    canvas.drawText("" + matNumbering[k][i], x0, y0, textPaint);
                    canvas.drawText("" + (2 == cellValues[k][i] ? "x" : cellValues[k][i]), x1, y1, valuePaint);
                    y0 += cellSize;
                    y1 += cellSize;
                }
                x0 += cellSize;
                x1 += cellSize;
            }

            // column and row labels
            canvas.drawText(colLabel, this.getGap(), this.getGap() - 20, valuePaint);
            canvas.save();
            // Rotating -90 degrees about the grid's top-left corner makes the row heading run
            // upward along the left margin; save and restore keep the rotation off the rings drawn
            // next.
            canvas.rotate(-90, this.getGap(), this.getGap());
            canvas.drawText(rowLabel, this.getGap() - rowLabel.length() * 30, this.getGap() - 20, valuePaint);
            canvas.restore();

            if (this.rings != null) {
                try {
                    for (KMapRing ring : this.rings) {
                        // Each rect is drawn at its coordinates as given, with no gap offset added
                        // here.
                        ringPaint.setColor(palette[ring.id]);
                        canvas.drawRect(ring.rect, ringPaint);
                    }
                } catch (NullPointerException npe) {
                    invalidate();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downX = x;
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // a tap toggles the touched cell through 0, 1 and don't care
                if (Math.abs(touchX - downX) < cellSize && Math.abs(touchY - downY) < cellSize) {
                    // The cell comes from where the touch went down; e.g. with a 100-pixel gap and
                    // 100-pixel cells, downX 250 gives column (250-100)/100 = 1.
                    int row = (int) ((downY - this.getGap()) / cellSize);
                    int col = (int) ((downX - this.getGap()) / cellSize);

                    // Indexes past the grid's size are dropped before the array is touched.
                    if (row >= 0 && row < rowCount && col >= 0 && col < colCount) {
                        if (cellValues[row][col] == 0) {
                            cellValues[row][col] = 1;
                        } else if (cellValues[row][col] == 1) {
                            cellValues[row][col] = 2;
                        } else {
                            cellValues[row][col] = 0;
                        }
                        this.notifyListener();
                    }
                }
                // Redraws on every release, tap or not.
                this.invalidate();
                break;
        }
        return true;
    }

    public void setKMapListener(MatrixListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself and redraws; null hides all rings.
     */
    public void setKMapRings(ArrayList<KMapRing> al) {
        rings = al;
        this.invalidate();
    }

    /**
     * Rings are dropped first, and the listener is told so it sees the filled matrix.
     */
    public void setAllTo(int val) {
        this.rings = null;
        for (int[] colValue : this.cellValues) {
            Arrays.fill(colValue, val);
        }
        this.notifyListener();
        this.invalidate();
    }

    /**
     * Only text colors change, not grid or ring colors, and they take effect on the next draw
     * because no invalidate is made here.
     */
    public void setDark(boolean dark) {
        if (dark) {
            valuePaint.setColor(Color.WHITE);
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
            valuePaint.setColor(Color.BLACK);
        }
    }

    public float getCell() {
        return this.cellSize;
    }

    /**
     * Returns the palette array itself, so a caller's changes alter ring colors.
     */
    public int[] getColor() {
        return this.palette;
    }

    /**
     * Fixed margin in pixels on every side of the grid, where the headings are drawn.
     */
    public float getGap() {
        return 100;
    }

    public int[][] getMatNumbering() {
        return matNumbering;
    }

    /**
     * cell is a size step in pixels. At a zoom limit the local copy first moves one step inward,
     * so only steps away from that limit pass. At level 15 a call with -5 sees 14, shrinks
     * cellSize by 5 and stores 14, while +5 sees 15 and does nothing. A step of 0 counts as
     * zooming out.
     */
    public void setCell(float cell) {
        int zoomLevel = this.zoomLevel;
        final int MAX_ZOOM_LEVEL = 15;
        final int MIN_ZOOM_LEVEL = -9;
        if (zoomLevel == MAX_ZOOM_LEVEL && cell < 0) {
            zoomLevel--;
        } else if (zoomLevel == MIN_ZOOM_LEVEL && cell > 0) {
            zoomLevel++;
        }
        if (zoomLevel < MAX_ZOOM_LEVEL && zoomLevel > MIN_ZOOM_LEVEL) {
            cellSize += cell;
            if (cell > 0) this.zoomLevel++;
            else this.zoomLevel--;
        }
        // requestLayout re-runs onMeasure so the view's size follows cellSize.
        requestLayout();
    }

    /**
     * Passes the view's own arrays, so the listener sees later edits and its writes change the
     * map.
     */
    public void notifyListener() {
        if (this.listener != null) {
            this.listener.onMatrixChanged(cellValues, matNumbering);
        }
    }

    /**
     * Columns get the extra bit when variableCount is odd: for 3 variables, rowBits is 1 and
     * colBits is 2, giving 2 rows by 4 columns.
     */
    public final void buildGrid() {

        this.rowBits = (this.variableCount) / 2;
        this.colBits = (this.variableCount) / 2 + (this.variableCount) % 2;

        this.colCount = (int) (Math.pow(2, this.colBits));
        this.rowCount = (int) (Math.pow(2, this.rowBits));

        // Values carry over only if the previous grid is this one's transpose, as buildGridSwapped
        // builds it; a null grid leaves all zeros.
        this.cellValues = this.transpose(this.cellValues, new int[this.rowCount][this.colCount]);
        this.matNumbering = new int[this.rowCount][this.colCount];
        // w shifts the row's digits left by colBits decimal places so the column's digits fill the
        // low places; for 3 variables w is 100.
        int w = (int) Math.pow(10, this.colBits);

        // a cell's number joins the binary digits of its row index and column index
        for (int i = 0; i < this.rowCount; i++) {
            for (int j = 0; j < this.colCount; j++) {
                long rowPart = BitUtils.toBinaryDigits(i) * w;
                this.matNumbering[i][j] = BitUtils.fromBinaryDigits(BitUtils.toBinaryDigits(j) + rowPart);
            }
        }

        this.initialized = true;
        this.splitLabels(this.labels);
    }

    /**
     * Writes matrix[i][j] into res[j][i], so res needs at least as many rows as matrix has columns
     * and at least as many columns as matrix has rows. The column count is read from the first
     * row. A null matrix returns res unchanged.
     */
    public final int[][] transpose(int[][] matrix, int[][] res) {
        if (matrix != null) {
            for (int i = 0; i < matrix.length; i++) {

                for (int j = 0; j < matrix[0].length; j++) {
                    res[j][i] = matrix[i][j];
                }
            }
        }

        return res;
    }

    /**
     * Mirror of buildGrid: rows get the extra bit, so 3 variables give 4 rows by 2 columns, and
     * the column's digits form the high part of each cell number.
     */
    public final void buildGridSwapped() {

        this.rowBits = (this.variableCount) / 2;
        this.colBits = (this.variableCount) / 2;

        // Replaces the rounded-down half assigned above with the rounded-up half, giving rows the
        // extra bit.
        this.rowBits = this.variableCount % 2 + this.variableCount / 2;

        this.colCount = (int) (Math.pow(2, this.colBits));
        this.rowCount = (int) (Math.pow(2, this.rowBits));

        this.cellValues = this.transpose(this.cellValues, new int[this.rowCount][this.colCount]);
        this.matNumbering = new int[this.rowCount][this.colCount];
        // Here w scales the column part by rowBits decimal places, leaving the row's digits as the
        // low part.
        int w = (int) Math.pow(10, rowBits);

        // a cell's number joins the binary digits of its column index and row index
        for (int i = 0; i < this.rowCount; i++) {
            for (int j = 0; j < this.colCount; j++) {
                long colPart = BitUtils.toBinaryDigits(j) * w;
                this.matNumbering[i][j] = BitUtils.fromBinaryDigits(BitUtils.toBinaryDigits(i) + colPart);
            }
        }

        this.initialized = true;
        this.splitLabels(this.labels);
    }

    /**
     * lex replaces labels only when it has the same length; otherwise the current labels are
     * split. With labels A, B, C after buildGrid (rowBits 1, colBits 2) and useColumnSplit false,
     * the row heading is A and the column heading is BC. With useColumnSplit true, the column
     * heading is AB and the row heading is C.
     */
    public void splitLabels(String[] lex) {
        if (lex.length == this.labels.length)
            this.labels = lex;
        this.rowLabel = "";
        this.colLabel = "";
        if (this.useColumnSplit) {
            for (int i = 0; i < this.colBits; i++) {
                this.colLabel += this.labels[i];
            }
            for (int i = this.colBits; i < this.labels.length; i++) {
                this.rowLabel += this.labels[i];
            }

        } else {
            for (int i = 0; i < this.rowBits; i++) {
                this.rowLabel += this.labels[i];
            }

            for (int i = this.rowBits; i < this.labels.length; i++) {
                this.colLabel += this.labels[i];
            }
        }
        // Relayout and redraw so the new heading text shows.
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Called after each tap that changes a cell and after setAllTo.
     */
    public interface MatrixListener {
        void onMatrixChanged(int[][] matrix, int[][] numbering);
    }

}

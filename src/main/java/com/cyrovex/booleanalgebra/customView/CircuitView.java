/*
 * Draws a two-level logic circuit for a list of implicants. Each variable gets a true line and an
 * inverted line through a NOT gate. Each implicant gets a first-level gate whose inputs are tapped
 * from those lines according to its binary string, and every first-level output is wired into one
 * large second-level gate. useCurvedGates chooses AND gates feeding an OR gate, or OR gates
 * feeding an AND gate. variables and terms must be set before measuring, and nothing is drawn
 * until setCell sets ready.
 */
package com.cyrovex.booleanalgebra.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.kmap.Implicant;

import java.util.ArrayList;

public class CircuitView extends View {


    public String[] variables;
    public ArrayList<Implicant> terms;
    /**
     * Half the screen density in dpi, so 480 dpi gives 240. Every dimension below scales from it,
     * and setCell adds to it.
     */
    public int cellSize = super.getResources().getDisplayMetrics().densityDpi / 2;
    public final Paint linePaint = new Paint();
    public final Paint fillPaint;
    public boolean ready;
    public boolean useCurvedGates;

    public CircuitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(cellSize * .16f);
        fillPaint = new Paint();
        fillPaint.setColor(Color.rgb(41, 41, 41));


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float xlGate = 5.2f * cellSize;
        final float variablesGateSize = (cellSize / 4.65f);
        // Width is 5.2 cells plus two gate widths per variable plus one margin; height is one cell
        // per term plus one. With cellSize 240 and 3 variables, the gate width is about 51.6, so
        // width is 1248 + 7 × 51.6 ≈ 1609.
        setMeasuredDimension((int) (xlGate + ((variables.length * 2 + 1) * variablesGateSize)), (terms.size() + 1) * cellSize);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until setCell sets ready, the view draws nothing.
        if (!ready) return;
        final float variablesGateSize = (cellSize / 4.65f);
        float x = variablesGateSize,
                y = cellSize * .35f;
        final float axGateSize = cellSize * .75f;
        // m is where the variable lines end: below the last gate row, with each row taking
        // axGateSize plus a quarter cell.
        final float m = (y + ((axGateSize + (cellSize * .25f)) * terms.size()) + (cellSize * .25f));

        linePaint.setStyle(Paint.Style.FILL);

        for (String name : variables) {
            canvas.drawText(name, x - 10, y - 30, linePaint);
            canvas.drawLine(x, y, x, m, linePaint);

            // NOT gate: a triangle of height c_d, 20% of a gate width right of the true line, with
            // a bubble at its tip. Its output turns down one gate width to the right as the
            // inverted line.
            float a = x + (variablesGateSize * .2f);
            float b = y + 30;

            final float c_d = variablesGateSize * .6f;

            canvas.drawLine(a, b - c_d / 2, a, b + c_d / 2, linePaint);
            canvas.drawLine(a, b - c_d / 2, a + c_d, b, linePaint);
            canvas.drawLine(a, b + c_d / 2, a + c_d, b, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            final float r = .1f * c_d;
            canvas.drawCircle(a + c_d + r, b, r, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawLine(x, b, a, b, linePaint);
            // inverted variable line
            canvas.drawLine(x + (variablesGateSize * .9f), b, x + variablesGateSize, b, linePaint);
            canvas.drawLine(x + variablesGateSize, b, x + variablesGateSize, m, linePaint);
            // Each variable pair takes two gate widths.
            x += (2 * variablesGateSize);

        }
        x += (.5f) * cellSize;
        linePaint.setStyle(Paint.Style.STROKE);
        y += (cellSize * .25f);
        // id is the vertical centre of the second-level gate, halfway down the stack of rows.
        final float id = y + ((axGateSize + cellSize * .25f) * terms.size() / 2) - cellSize * .125f;

        final float a = x + (3 * cellSize);

        // With a single term no second-level gate is drawn, but that term's output is still routed
        // to x = a.
        if (terms.size() != 1) {
            float n;
            if (useCurvedGates) {
                drawOrGate(canvas, a, id - axGateSize, axGateSize * 2);
                n = a + axGateSize + (axGateSize * 2 * .22f);
            } else {
                drawAndGate(canvas, a, id - axGateSize, axGateSize * 2);
                n = a + axGateSize + 20;
            }
            canvas.drawLine(n, id, a + axGateSize * 1.1f * 2, id, linePaint);
        }
        for (int i = 0; i < terms.size(); i++) {

            Implicant implicant = terms.get(i);
            // xxx counts literals, the characters other than '2', which marks a variable absent
            // from the term; "1202" has 3.
            int xxx = implicant.binary.length();
            char[] chars = implicant.binary.toCharArray();
            for (char cc : chars) {
                if (cc == '2') xxx--;
            }
            // Inputs are spaced evenly over the gate height. With 3 literals and axGateSize 180,
            // they sit 60 apart, starting 30 down.
            final float xMargin = axGateSize / xxx;

            final float inputLineStartY = y + xMargin / 2;
            final float deff = axGateSize / 2;

            // A one-literal term gets no gate; its input line runs straight to where the gate
            // output would begin.
            if (xxx != 1) {
                if (useCurvedGates) {
                    drawAndGate(canvas, x, y, axGateSize);
                } else {
                    drawOrGate(canvas, x, y, axGateSize);
                }
            } else {
                canvas.drawLine(x, inputLineStartY, x + deff * 1.3f + 20, inputLineStartY, linePaint);
            }

            linePaint.setStyle(Paint.Style.FILL);

            float xx = variablesGateSize;
            float yy = inputLineStartY;
            // bit value that is wired from the inverted variable line
            char lookFor = useCurvedGates ? '0' : '1';

            for (char bit : implicant.binary.toCharArray()) {

                if (bit == '2') {
                    xx += variablesGateSize * 2;
                    continue;
                }
                // Matching bits tap the inverted line one gate width to the right; other bits tap
                // the true line. Each tap is a dot plus a wire to the gate. Only non-'2' bits move
                // yy down.
                if (bit == lookFor) {
                    canvas.drawCircle(xx + variablesGateSize, yy, 7, linePaint);
                    canvas.drawLine(xx + variablesGateSize, yy, x, yy, linePaint);
                    xx += variablesGateSize * 2;
                } else {
                    canvas.drawCircle(xx, yy, 7, linePaint);
                    canvas.drawLine(xx, yy, x, yy, linePaint);
                    xx += variablesGateSize * 2;
                }
                yy += xMargin;
            }

            linePaint.setStyle(Paint.Style.STROKE);

            // Entry points are spread over 1.8 × axGateSize; elt is a term's offset from id. With
            // 4 terms and axGateSize 180, the step is 81 and the half step 22.5, giving -139.5,
            // -58.5, 22.5 and 103.5.
            final float out_elt_ray_dif = 1.8f * axGateSize / terms.size();
            final float diff_elt_ray = axGateSize / (terms.size() * 2);
            final int extraI = (terms.size() % 2 == 0) ? -1 : 0;

            float elt = (i + 1 <= terms.size() / 2) ?
                    out_elt_ray_dif * -(terms.size() / 2 - i) :
                    out_elt_ray_dif * (i - terms.size() / 2);
            if (terms.size() % 2 == 0) {
                elt += diff_elt_ray;
            }

            // Each riser's x shifts by 6% of a cell per step away from the middle row. extraI
            // pulls the upper half in by one step when the count is even, so 4 terms give steps 1,
            // 0, 0, 1.
            final float difference = (i + 1 <= terms.size() / 2) ?
                    cellSize * .06f * (extraI + (terms.size() / 2 - i)) :
                    cellSize * .06f * (i - terms.size() / 2);

            Log.d("difff", "onDraw: " + difference);

            // m2 is the x of this term's vertical riser.
            final float m2 = x + (cellSize * 1.2f) + difference;
            canvas.drawLine(x + deff + 20 + (useCurvedGates ? 0 : (axGateSize * .1f)), y + axGateSize / 2,
                    m2, y + axGateSize / 2, linePaint);
            canvas.drawLine(m2, y + deff, m2, id + elt, linePaint);

            // For the flat back the wire ends at a. For the curved back, nop solves the same
            // circle drawOrGate uses: radius 2·axGateSize, centred 2·axGateSize left of a at
            // height id. The wire therefore stops on the arc.
            if (!useCurvedGates) {
                canvas.drawLine(m2, id + elt, a, id + elt, linePaint);
            } else {
                float nop = a - (axGateSize * 2) + (float) Math.sqrt(
                        ((axGateSize * 2) * (axGateSize * 2)) -
                                ((id - id + elt) * (id - id + elt))
                );
                canvas.drawLine(m2, id + elt, nop, id + elt, linePaint);
            }

            // Next row starts one gate height plus a quarter cell lower.
            y += axGateSize + (cellSize * .25f);


        }

    }

    /**
     * Draws a circle of diameter size centred 20 px right of x. Its left half is covered with
     * fillPaint, then the flat back, top and bottom edges are drawn.
     */
    public final void drawAndGate(Canvas canvas, float x, float y, float size) {
        final float halfSize = size / 2;
        float a = x + 20;
        canvas.drawCircle(a, y + halfSize, halfSize, linePaint);
        canvas.drawRect(a - halfSize - 10, y, a, y + size, fillPaint);
        canvas.drawLine(x, y, a, y, linePaint);
        canvas.drawLine(x, y + size, a, y + size, linePaint);
        canvas.drawLine(x, y, x, y + size, linePaint);

    }

    /**
     * Curves are plotted as points every 0.05 px in y: first the back, an arc of radius size
     * centred size left of x, bulging right to x at mid-height. The front lower half is an arc of
     * that radius centred at the top corner from x - 0.15·size; the upper half is centred at the
     * bottom corner.
     */
    public final void drawOrGate(Canvas canvas, float x, float y, float size) {
        final float s2 = size * size;
        final float minus_x = (x - size);
        final float ys2 = (y + (size / 2));
        for (float yy = y; yy < y + size; yy += .05f) {
            final float yy_ys2 = (yy - ys2) * (yy - ys2);
            final float m = minus_x + (float) Math.sqrt(s2 - yy_ys2);
            canvas.drawPoint(m, yy, linePaint);
        }
        final float x2 = x - .15f * size;
        for (float yy = ys2; yy < (y + size); yy += .05f) {
            final float yy_ys2 = (y - yy) * (y - yy);
            final float m = x2 + (float) Math.sqrt(s2 - yy_ys2);
            canvas.drawPoint(m, yy, linePaint);
        }
        for (float yy = y; yy < ys2; yy += .05f) {
            final float yy_ys2 = (y + size - yy) * (y + size - yy);
            final float m = x2 + (float) Math.sqrt(s2 - yy_ys2);
            canvas.drawPoint(m, yy, linePaint);
        }

    }

    /**
     * fillPaint is what drawAndGate uses to cover half its circle, so it changes together with the
     * line colour. Nothing is redrawn here; the new colours show on the next draw.
     */
    public void setDark(boolean p) {
        if (p) {
            fillPaint.setColor(Color.rgb(41, 41, 41));
            linePaint.setColor(Color.WHITE);
        } else {
            fillPaint.setColor(Color.rgb(255, 255, 255));
            linePaint.setColor(Color.BLACK);
        }
    }


    public void setVariables(String[] variables) {
        this.variables = variables;
    }

    /**
     * Adds to cellSize rather than setting it, so repeated calls accumulate. It also turns drawing
     * on and requests a new measure and a redraw.
     */
    public void setCell(int val) {
        cellSize += val;
        ready = true;
        requestLayout();
        invalidate();
    }
}

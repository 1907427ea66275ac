/*
 * Shows a problem type as an icon with a title, inflating its layout into itself and taking both
 * from XML attributes.
 */
package com.cyrovex.booleanalgebra.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrovex.booleanalgebra.R;

import app.injection.ThemeAttrs;

public class ProblemTypeView extends FrameLayout {
    public ProblemTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.main_problem_type, this, true);
        AppCompatImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        // Index 0 is the icon and index 1 the title, by their positions in
        // ThemeAttrs.problemTypeAttrs; each falls back to a default resource when unset, and the
        // array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ThemeAttrs.problemTypeAttrs);
        title.setText(typedArray.getResourceId(1, R.string.app_name));
        icon.setImageResource(typedArray.getResourceId(0, R.drawable.ic_action_down));
        typedArray.recycle();
    }
}

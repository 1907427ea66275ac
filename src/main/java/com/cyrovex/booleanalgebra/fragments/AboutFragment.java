/*
 * Shows the about screen: inflates its layout, writes a fixed version string into it and hooks two
 * buttons to ButtonClickListener, which opens a link for each.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView versionCode = view.findViewById(R.id.versionCode);
        Intrinsics.checkNotNullExpressionValue(versionCode, "versionCode");
        // The version shown is a literal string, not read from the installed package.
        versionCode.setText("2.2.8");
        ((LinearLayout) view.findViewById(R.id.btnPrivacyPolicy)).setOnClickListener(new ButtonClickListener(0, this));
        ((LinearLayout) view.findViewById(R.id.btnDeveloper)).setOnClickListener(new ButtonClickListener(1, this));
    }
}

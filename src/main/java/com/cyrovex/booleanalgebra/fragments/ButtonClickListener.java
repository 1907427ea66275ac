/*
 * Opens a web page from a string resource in whichever app handles viewing it, choosing the page
 * by position and starting the activity through the owning fragment.
 */
package com.cyrovex.booleanalgebra.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrovex.booleanalgebra.R;

/**
 * Click handler for the about screen. position 0 opens the privacy policy and 1 opens the
 * developer page.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int position;
    public final AboutFragment fragment;

    public ButtonClickListener(int position, AboutFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                // The URL comes from string resources, so it can change without code changes.
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.getString(R.string.privacy_policy_url))));
                return;
            case 1:
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.getString(R.string.github_url))));
                return;
            default:
                // Any position other than 0 or 1 throws a NullPointerException, which is what
                // throw null raises.
                throw null;
        }
    }
}

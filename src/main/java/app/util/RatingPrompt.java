package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app or, when rating is false, to update it; the positive button opens
 * the app's store page.
 */
public final class RatingPrompt {
    public final boolean rating;

    public RatingPrompt(boolean rating) {
        this.rating = rating;
    }

    /**
     * When cancelable is false, the back key and outside taps do not close it; only the buttons
     * do.
     */
    public void show(boolean cancelable, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(rating ? "Rate the app" : "Update available")
                .setMessage(rating ? "Enjoying the app? Please rate it." : "A new version of the app is available.")
                .setCancelable(cancelable)
                .setPositiveButton(rating ? "Rate" : "Update", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

/*
 * Launches the home activity and checks what start-up sets up: the notification channel, the home
 * fragment, the dark navigation-bar colour and the rating prompt, whose Rate button starts a
 * market: URI for the app. The first test also prints the action-bar title and each home tile's
 * label to standard output, finding the tiles as the children of the Karnaugh-map tile's parent.
 * The second test checks that launch extras change start-up: update shows an update prompt, and
 * feedback opens the feedback screen.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.FeedbackFragment;
import com.cyrovex.booleanalgebra.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1: the app starts from its manifest. The README's start command runs this class, which
 * prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnTheHomeScreen() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // This is the channel id that NotificationTest expects on posted notifications, so the
        // channel exists from launch.
        assertNotNull(notifications.getNotificationChannel("GENERAL_CHANNEL"));
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(Color.rgb(41, 41, 41), activity.getWindow().getNavigationBarColor());
        // The rating prompt is the latest dialog shown after a plain launch.
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate", rating.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("market://details?id=com.cyrovex.booleanalgebra", shadowOf(activity).getNextStartedActivity().getDataString());

        // Every child of the tiles' layout is expected to have a title view, since each one is
        // read through R.id.title.
        ViewGroup tiles = (ViewGroup) activity.findViewById(R.id.btnKarnaughMap).getParent();
        System.out.println("Home screen of " + activity.getSupportActionBar().getTitle() + ":");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("  " + ((TextView) tiles.getChildAt(i).findViewById(R.id.title)).getText());
        }
        assertEquals("Boolean Algebra", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void launchExtrasOpenTheUpdatePromptOrFeedback() throws Exception {
        AppDriver.launch(new Intent().putExtra("update", true));
        // Two dialogs are shown, and the one shown first is the update prompt with an Update
        // button.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Update", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // The feedback extra makes start-up show the feedback fragment instead of the home
        // fragment.
        HomeActivity activity = AppDriver.launch(new Intent().putExtra("feedback", true));
        assertTrue(AppDriver.screen(activity) instanceof FeedbackFragment);
    }
}

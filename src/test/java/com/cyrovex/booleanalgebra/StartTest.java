package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;


import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1: the app starts from its manifest and shows its home screen. The README's start command
 * runs this test, which prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnTheHomeScreen() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(notifications.getNotificationChannel("GENERAL_CHANNEL") != null);
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals("Boolean Algebra", activity.getSupportActionBar().getTitle().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ViewGroup tiles = (ViewGroup) AppDriver.screen(activity).requireView().findViewById(R.id.btnKarnaughMap).getParent();
        System.out.println("Home screen of " + activity.getSupportActionBar().getTitle() + ":");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("  " + ((TextView) tiles.getChildAt(i).findViewById(R.id.title)).getText());
        }
        assertEquals(7, tiles.getChildCount());
    }
}

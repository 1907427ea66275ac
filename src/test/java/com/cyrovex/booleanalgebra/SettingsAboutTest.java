/*
 * Checks two screens reached from the home tiles. On settings, picking the light theme is saved
 * and applied by recreating the activity. About shows the app's version name and opens web pages.
 * Each test launches a fresh HomeActivity through AppDriver and taps the tile to reach its screen.
 * The light test then launches a second activity to see the saved choice take effect.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 11 and 12: the theme setting and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    @Test
    public void choosingLightRecreatesTheActivityInLight() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnSetting);
        // Dark is the theme on a fresh launch, shown by its radio button being checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.dark)).isChecked());
        AppDriver.click(activity, R.id.light);
        // The preferences file and key are both named mode; false stands for light, and true is
        // the default read when the key is unset.
        assertFalse(activity.getSharedPreferences("mode", Context.MODE_PRIVATE).getBoolean("mode", true));
        // The click destroys the running activity, so a new one must be launched to see the theme
        // applied.
        assertTrue(activity.isDestroyed());

        HomeActivity light = AppDriver.launch(null);
        // 41, 41, 41 is the dark navigation-bar colour checked at start-up, so any other colour
        // means the light theme is in use.
        assertTrue(light.getWindow().getNavigationBarColor() != Color.rgb(41, 41, 41));
        AppDriver.click(light, R.id.btnSetting);
        assertFalse(((RadioButton) light.findViewById(R.id.dark)).isChecked());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        AppDriver.click(activity, R.id.btnAbout);
        assertEquals("2.2.8", ((TextView) activity.findViewById(R.id.versionCode)).getText().toString());
        AppDriver.click(activity, R.id.btnPrivacyPolicy);
        // getNextStartedActivity takes the started intents in order, so each click is matched to
        // its own intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());
        AppDriver.click(activity, R.id.btnDeveloper);
        assertEquals(activity.getString(R.string.github_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

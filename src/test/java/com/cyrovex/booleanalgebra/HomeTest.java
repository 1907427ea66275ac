/*
 * Launches the app through its manifest launcher and checks the home tiles. One test covers a
 * tile's icon, title and destination. The other covers the name dialog that has to be passed
 * before the Karnaugh map opens.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.HomeFragment;
import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;
import com.cyrovex.booleanalgebra.fragments.NumberSystemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2: the home tiles, and the variable names that the Karnaugh map asks for first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void tilesShowTheirOwnIconAndTitle() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        ImageView icon = activity.findViewById(R.id.btnNumberSystem).findViewById(R.id.icon);
        TextView title = activity.findViewById(R.id.btnNumberSystem).findViewById(R.id.title);
        // The drawable is compared by the resource id it was created from, so a tile showing
        // another tile's icon fails here.
        assertEquals(R.drawable.ic_number_system, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Number System", title.getText().toString());
        AppDriver.click(activity, R.id.btnNumberSystem);
        assertTrue(AppDriver.screen(activity) instanceof NumberSystemFragment);
    }

    @Test
    public void karnaughMapAsksForVariableNamesFirst() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        // No interstitial is held right after launch, so the taps below navigate without showing
        // one.
        assertNull(((HomeFragment) AppDriver.screen(activity)).interstitialAd);
        AppDriver.click(activity, R.id.btnKarnaughMap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText names = dialog.findViewById(R.id.variables);
        // The dialog opens prefilled with three names.
        assertEquals("A,B,C", names.getText().toString());
        names.setText("");
        // Unlike AppDriver.click, performClick does not run the looper. The error is set at once,
        // and the screen is still home, which shows that nothing navigated.
        dialog.findViewById(R.id.btnChange).performClick();
        assertEquals("require!", names.getError().toString());
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);

        names.setText("P,Q,R,S");
        dialog.findViewById(R.id.btnChange).performClick();
        // Idling lets the navigation run before the screen is checked.
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof KarnaughMapFragment);
        assertArrayEquals(new String[]{"P", "Q", "R", "S"}, activity.getVariableNames());
        // Four names give 2^4 = 16 terms on the map screen.
        assertEquals(16, ((KarnaughMapFragment) AppDriver.screen(activity)).terms.size());
    }
}

/*
 * Opens the feedback screen from the home tile and checks both sides of its validation. A submit
 * without a title leaves the form open with an error and stores nothing. A complete form stores
 * one feedback record, shows a thank-you toast and returns home.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.cyrovex.booleanalgebra.activities.HomeActivity;
import com.cyrovex.booleanalgebra.fragments.FeedbackFragment;
import com.cyrovex.booleanalgebra.fragments.HomeFragment;
import com.cyrovex.booleanalgebra.model.Feedback;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 13: feedback needs a title and a description, and is stored with the version and token.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void sendsFilledFeedbackOnly() throws Exception {
        HomeActivity activity = AppDriver.launch(null);
        // The token is written to the "mode" preferences before the screen opens, so the stored
        // record can be checked for t1.
        activity.getSharedPreferences("mode", Context.MODE_PRIVATE).edit().putString("token", "t1").apply();
        AppDriver.click(activity, R.id.btnFeedback);
        EditText title = activity.findViewById(R.id.editTitle);
        EditText description = activity.findViewById(R.id.description);
        description.setText("Works well");
        AppDriver.click(activity, R.id.btnSubmit);
        // Only the description is filled in here, so the missing title alone must block the
        // submit.
        assertEquals("require!", title.getError().toString());
        assertTrue(AppDriver.screen(activity) instanceof FeedbackFragment);
        assertEquals(0, FirebaseFirestore.getInstance().collection("feedback").getDocuments().size());

        title.setText("Hello");
        AppDriver.click(activity, R.id.btnSubmit);
        // The stored record must equal one built from the two entered texts, 62 and the token
        // written at the start.
        assertEquals(new Feedback("Hello", "Works well", 62, "t1"), FirebaseFirestore.getInstance().collection("feedback").getDocuments().get(0));
        assertEquals("Thank you for your valuable feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
    }
}

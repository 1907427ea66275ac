/*
 * Checks how the messaging service turns push data into notifications, and what it does with a new
 * token. receive() builds a RemoteMessage from alternating key and value strings and passes it to
 * onMessageReceived. opened() fetches the notification with a given id from the shadow
 * NotificationManager, checks that it is on the general channel, and returns the intent its
 * content intent would start. The service and manager are fields, so each test gets its own
 * service instance.
 */
package com.cyrovex.booleanalgebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrovex.booleanalgebra.services.NotificationService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14: push messages become notifications that open the app with their extras.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    NotificationService service = Robolectric.setupService(NotificationService.class);
    NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * pairs must have an even length; an odd count throws ArrayIndexOutOfBoundsException when the
     * last key looks for its value.
     */
    void receive(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
    }

    Intent opened(int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("GENERAL_CHANNEL", notification.getChannelId());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachActionPostsItsNotification() {
        // versionCode 62 posts nothing and 63 posts id 1, so the cut-off lies between them. Each
        // action posts under its own id: update 1, feedback 2, promotion 3, general 4.
        receive("action", "ACTION_UPDATE", "versionCode", "62", "title", "New");
        assertEquals(0, shadowOf(manager).size());
        receive("action", "ACTION_UPDATE", "versionCode", "63", "title", "New");
        assertTrue(opened(1).getBooleanExtra("update", false));
        assertEquals("New", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        receive("action", "ACTION_FEEDBACK");
        assertTrue(opened(2).getBooleanExtra("feedback", false));
        receive("action", "ACTION_PROMOTION", "promotionTitle", "Sale");
        assertEquals("Sale", opened(3).getStringExtra("promotionTitle"));
        // After the promotion is posted, id 1's intent still has the update flag and no promotion
        // extra, so each notification keeps its own extras.
        assertTrue(opened(1).getBooleanExtra("update", false) && !opened(1).hasExtra("promotion"));
        receive("action", "ACTION_GENERAL");
        assertEquals("com.cyrovex.booleanalgebra.activities.HomeActivity", opened(4).getComponent().getClassName());
        // An unknown action posts nothing, and the count stays at 4.
        receive("action", "OTHER");
        assertEquals(4, shadowOf(manager).size());
    }

    @Test
    public void aNewTokenIsKeptAndTheTopicSubscribed() {
        // onNewToken saves the token under "token" in the private preferences file named mode, and
        // subscribes the GeneralChannel topic.
        service.onNewToken("abc");
        assertEquals("abc", service.getSharedPreferences("mode", Context.MODE_PRIVATE).getString("token", null));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("GeneralChannel"));
    }
}

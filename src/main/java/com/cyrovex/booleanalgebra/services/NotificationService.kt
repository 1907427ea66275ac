/*
 * Turns incoming Firebase data messages into notifications that open HomeActivity.
 * onMessageReceived reads the "action" key, drops unknown actions, puts action-specific extras on
 * the intent and picks a per-action id. It then builds the notification from the title,
 * contentInfo and contentDetailInfo keys, optionally downloading imageUrl for a picture style, and
 * posts it under that id. onNewToken stores each new token in the "mode" preferences and
 * subscribes to the GeneralChannel topic.
 */
package com.cyrovex.booleanalgebra.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyrovex.booleanalgebra.R
import com.cyrovex.booleanalgebra.activities.HomeActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no data payload are ignored here.
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            val action = data["action"]
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val id: Int
            when {
                action != null && action == "ACTION_UPDATE" -> {
                    // version code of this build
                    val code = 62
                    val incomingCode = Integer.parseInt(data["versionCode"]!!)
                    // Only newer builds notify: with code 62, an incoming "63" goes on, while "62"
                    // or lower returns with nothing posted. A missing or non-numeric value throws
                    // in the parse above.
                    if (code >= incomingCode)
                        return
                    intent.putExtra("update", true)
                    // Each id is also the notification id, so a later message of the same action
                    // replaces the one on screen.
                    id = 1
                }
                action != null && action == "ACTION_FEEDBACK" -> {
                    intent.putExtra("feedback", true)
                    id = 2
                }
                action != null && action == "ACTION_PROMOTION" -> {
                    intent.putExtra("promotion", true)
                    // Both values are null if their keys are absent, and they are passed on as
                    // they are.
                    intent.putExtra("promotionTitle", data["promotionTitle"])
                    intent.putExtra("URL", data["URL"])
                    id = 3
                }
                action!= null && action == "ACTION_GENERAL" -> {
                    id = 4
                }
                else -> return
            }
            // The request code is the action's id, so each action keeps its own PendingIntent and
            // FLAG_UPDATE_CURRENT only refreshes the extras of the same action.
            val pendingIntent = PendingIntent.getActivity(
                this,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val channelId = "GENERAL_CHANNEL"
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
            notificationBuilder.setContentTitle(data["title"])
            notificationBuilder.setContentText(data["contentInfo"])
            notificationBuilder.setAutoCancel(true)
            // With imageUrl the picture style is used; otherwise the detail text is shown
            // expanded.
            if (data.containsKey("imageUrl")) {
                var bitImage: Bitmap? = null
                try {
                    val url = URL(data["imageUrl"])
                    val connection =
                        url.openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val contents = connection.inputStream
                    // use closes the stream after decoding; decodeStream returns null for data it
                    // cannot decode, which skips the picture style below.
                    bitImage = contents.use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (bitImage != null) {
                    notificationBuilder.setLargeIcon(bitImage)
                    val bs = NotificationCompat.BigPictureStyle()
                    bs.bigPicture(bitImage)
                    // Hides the large icon while expanded, so only the big picture shows.
                    bs.bigLargeIcon(null as Bitmap?)
                    bs.setSummaryText(data["contentDetailInfo"])
                    notificationBuilder.setStyle(bs)
                }
            } else {
                val bt = NotificationCompat.BigTextStyle()
                bt.bigText(data["contentDetailInfo"])
                notificationBuilder.setStyle(bt)
            }
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notificationBuilder.setContentIntent(pendingIntent)
            // Because ids are reused, updating a notification that is still shown makes no new
            // sound or vibration.
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC); notificationBuilder.setOnlyAlertOnce(true)
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.notify(id, notificationBuilder.build())
        }
    }


    override fun onNewToken(token: String) {
        // apply writes the token asynchronously into the private "mode" preferences under the key
        // "token".
        val pref = getSharedPreferences("mode", Context.MODE_PRIVATE)
        pref.edit().putString("token",token).apply()
        FirebaseMessaging.getInstance().subscribeToTopic("GeneralChannel")
    }
}

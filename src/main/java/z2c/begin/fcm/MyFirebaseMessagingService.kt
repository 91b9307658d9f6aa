/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. A data message whose "source" is
 * "webengage" (any letter case) goes to the WebEngage SDK and stops there. Every other message
 * becomes a high-priority local notification that opens MainActivity with a redirect extra naming
 * the home fragment. Each new token is saved in PrefsStore and registered with WebEngage.
 */
package z2c.begin.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

import app.state.PrefsStore

import z2c.begin.R
import z2c.begin.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (message.data.isNotEmpty()) {
            Log.d(TAG, "onMessageReceived: data: " + message.data)
            val data = message.data
            if (data.containsKey("source") && "webengage".equals(data["source"], ignoreCase = true)) {
                WebEngage.get().receive(data);
                // Returning here keeps WebEngage pushes from also being posted as a plain
                // notification below.
                return
            }
        }

        Log.d(TAG, "onMessageReceived: notification: " + message.notification)
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("BUNDLE_KEY_REDIRECT_TO", "HOME_FRAGMENT")
        // SINGLE_TOP reuses a MainActivity already on top of the task, which then gets this intent
        // through onNewIntent instead of a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // For a data-only message that WebEngage did not take, notification is null, so title and
        // body are null and the notification shows no text.
        val title = message.notification?.title
        val body = message.notification?.body
        // The fixed id 0 is both the notification id and, as "0", the channel id, so each push
        // replaces the one before it.
        val id = 0

        Log.d(
            TAG,
            "showNotification: title: $title \n message: $body"
        )
        // Request code 0 with FLAG_ONE_SHOT gives an intent that can be sent only once.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // This channel id must match the channel created below, or API 26+ will not show the
        // notification.
        val builder = NotificationCompat.Builder(this, java.lang.String.valueOf(id)).apply {
            setSmallIcon(R.drawable.qr_sun_filled_24)
            setContentTitle(title)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(body)
            setStyle(bigTextStyle)
            setAutoCancel(true)
            color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            setSound(defaultSound, Notification.STREAM_DEFAULT)
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_HIGH
        }


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one that already exists does not change its
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    java.lang.String.valueOf(id), getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(id, builder.build())
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
        // Stores the token under "PREF_FCM_TOKEN" for reading elsewhere through PrefsStore.
        PrefsStore.getEditor().putString("PREF_FCM_TOKEN", token).apply()
        WebEngage.get().setRegistrationID(token)
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }

}

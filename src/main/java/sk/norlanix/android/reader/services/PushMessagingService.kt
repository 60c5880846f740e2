/*
 * Handles two push events. A new token is passed to PushRegistrar, and onTokenRegistered runs when
 * registration completes. A message posts a notification: its title comes from the data payload
 * or, failing that, the notification part, and it opens the package's launch intent. A message
 * with no title, or a package with no launch intent, posts nothing.
 */
package sk.norlanix.android.reader.services

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.network.PushRegistrar
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import sk.norlanix.android.reader.R

/**
 * Push messages: a new messaging token goes to PushRegistrar; a message becomes a notification
 * whose tap opens the launcher activity (MainActivity) with the extras title, articleID and url
 * that it reads.
 */
class PushMessagingService : FirebaseMessagingService() {

    companion object {
        const val PUSH_CHANNEL_ID = "PUSH_CHANNEL_ID"
    }

    override fun onNewToken(token: String) {
        PushRegistrar.registerToken(token) { PushRegistrar.onTokenRegistered() }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The data-payload title takes priority over the notification title.
        val title = message.data["title"] ?: message.notification?.title ?: return
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.putExtra("title", title)
            .putExtra("articleID", message.data["articleID"])
            .putExtra("url", message.data["url"])
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The title's hash serves as both the PendingIntent request code and the notification id.
        // A second message with the same title replaces the earlier notification, and
        // FLAG_UPDATE_CURRENT gives the intent the new extras; different titles stay separate
        // unless their hashes collide.
        val pendingIntent = PendingIntent.getActivity(
            this, title.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = NotificationManagerCompat.from(this)
        // The system ignores re-creating a channel that already exists apart from name updates, so
        // this can run on every message.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(PUSH_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.push_channel_name))
                .build()
        )
        val notification = NotificationCompat.Builder(this, PUSH_CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_sme_white)
            .setContentTitle(title)
            .setContentText(message.data["body"] ?: message.notification?.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Without the notification permission the system drops the notification.
        manager.notify(title.hashCode(), notification)
    }
}

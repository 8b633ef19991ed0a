package com.garneno.jztjpush

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * The app-icon badge, the plain Android way: launchers show the number that the app's notification
 * carries, so a count goes out on a notification with that number (the one given, or a plain one)
 * and 0 removes it.
 */
object DifferentNotifications {
    private const val CHANNEL_ID = "push_count"

    fun showBubble(context: Context?, notification: Notification?, notificationId: Int, count: Int) {
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (count <= 0) {
            manager.cancel(notificationId)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT).apply { setShowBadge(true) })
        }
        val badge = notification ?: NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle("云桥医助")
            .setContentText("您有${count}条新消息")
            .build()
        badge.number = count
        manager.notify(notificationId, badge)
    }
}

/*
 * Reports whether notifications are enabled for the app held by JztUtils.app, using
 * NotificationManagerCompat, and opens the matching system settings screen. The screen is chosen
 * by API level, keyed by the given package id, and started from the caller's context.
 */
package com.renvorio.jztutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    /**
     * 本应用的通知是否打开
     */
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(JztUtils.app).areNotificationsEnabled()

    /**
     * 打开应用的通知设置页；8.0以下打开应用详情页
     */
    fun launchNotificationSetting(context: Context, appId: String) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appId)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$appId"))
        }
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires FLAG_ACTIVITY_NEW_TASK; Android throws without it.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush SDK's notification style (see JPushInterface). */
public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}

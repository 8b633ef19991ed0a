package cn.jpush.android.api;

/** Stand-in for the JPush SDK's notification message (see JPushInterface): its extras, as JSON text. */
public class NotificationMessage {
    public String notificationExtras;
}

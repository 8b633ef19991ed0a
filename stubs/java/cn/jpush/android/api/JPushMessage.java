package cn.jpush.android.api;

/** Stand-in for the JPush SDK's alias/tag operation result (see JPushInterface); the app only logs it. */
public class JPushMessage {
}

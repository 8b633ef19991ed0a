package cn.jpush.android.api;

/** Stand-in for the JPush SDK's custom (in-app) message (see JPushInterface); the app only logs it. */
public class CustomMessage {
}

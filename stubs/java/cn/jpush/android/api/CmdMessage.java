package cn.jpush.android.api;

/** Stand-in for the JPush SDK's command result (see JPushInterface); the app only logs it. */
public class CmdMessage {
}

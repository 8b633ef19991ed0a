/*
 * Handles JPush callbacks for the app. When a notification arrives, it posts 1 on the FlowBus
 * channel BUS_REVIEWED and adds one to PushManager's push count. When a notification is opened, it
 * checks AccountManager for a token. With a token it routes to PRESCRIPTION_REVIEW, and without
 * one it logs out; either way the push count is then reset to 0. Alias results go to
 * TagAliasOperatorHelper. The other callbacks only log, and failures are caught inside each
 * handler.
 */
package com.garneno.jztjpush

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.dataservice.RouterPaths
import com.garneno.dataservice.constant.Constant
import com.garneno.dataservice.modulmanager.PushManager
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataservice.utils.FlowBus

class PushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e( TAG,"[onMessage] " + customMessage.toString())
    }

    /**
     * The extras are only handed on, because the click handling depends on the token alone. Any
     * Throwable is caught here, including a null extras value assigned to the non-null String, so
     * errors are logged and go no further.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e( TAG,"[onNotifyMessageOpened] " + message.toString())
        try {
            val extras: String = message.notificationExtras
            clickMessage(extras)
        } catch (e: Throwable) {
            Log.e( TAG,"onNotifyMessageOpened: " + e.message)
        }
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        Log.e( TAG,"[onMultiActionClicked] 用户点击了通知栏按钮")
    }

    /**
     * Arrival handling runs first, and its own catch makes sure the log line below still runs if
     * it fails.
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        try {
            arrivedMessage(message.notificationExtras)
        } catch (e: Throwable) {
            Log.e( TAG,"onNotifyMessageArrived: " + e.message)
        }
        Log.e( TAG,"[onNotifyMessageArrived] " + message.toString())
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        Log.e( TAG,"[onNotifyMessageDismiss] " + message.toString())
    }

    override fun onRegister(context: Context, registrationId: String) {
        Log.e( TAG,"[onRegister] " + registrationId)
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        Log.e( TAG,"[onConnected] " + isConnected.toString())
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        Log.e( TAG,"[onCommandResult] " + cmdMessage.toString())
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // Alias results go to the helper first, then to the super call.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e( TAG,"[onNotificationSettingsCheck] isOn:${isOn},source:${source}")
    }
    /**
     * The bus post comes before the count increment. Subscribers are told of a new message even if
     * the count update then throws, since both share one catch. Each arrival adds exactly one, so
     * three arrivals leave a count of 3.
     */
    private fun arrivedMessage(extras: String?){
        try {
            FlowBus.with<Int>(Constant.BUS_REVIEWED).post(1)
            PushManager.getInstance().pushCountPlusOne()
        }catch (e: Exception){
            Log.e( TAG,"arrivedMessage: " + e.message)
        }
    }
    /**
     * The count reset runs after either branch, so opening any notification clears it. A count of
     * 3 becomes 0 whether the user is routed or logged out.
     */
    private fun clickMessage(extras:String){
        try {
            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken()))
                ARouter.getInstance().build(RouterPaths.PRESCRIPTION_REVIEW).navigation()
            else
                AccountManager.getInstance().logout()
            PushManager.getInstance().updatePushCount(0)
        }catch (e:Exception){
        }
    }
    /**
     * Plain holder with three nullable strings, all defaulting to null.
     */
    class PushBean{
        var redirectTo: String? = null
        var msgType: String? = null
        var extra: String? = null
    }
    private fun setNotification(context: Context){
        val builder = BasicPushNotificationBuilder(context)
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS
        builder.notificationDefaults = 7
        JPushInterface.setPushNotificationBuilder(1, builder)
    }
    /**
     * TAG is shared by every log call in the receiver.
     */
    companion object{
        private const val TAG = "PushMessageReceiver"
    }
}

/*
 * Starts a system file picker, then turns the picked result into the Uri array that a WebView file
 * chooser callback takes. openChooserActivity needs a matching onActivityResult that passes the
 * data for request 1000 to selectH5File.
 */
package com.garneno.jztwebview.jsbridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

object WebViewUtils {
    /**
     * 打开文件选择，结果以请求码1000回到onActivityResult
     */
    fun openChooserActivity(activity: Activity, acceptType: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = acceptType
        // Wrapping the intent in a chooser lets the user pick which app supplies the file.
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1000)
    }

    /**
     * 把选择的文件交给H5；没有选中文件时回调null
     */
    fun selectH5File(data: Intent?, callback: ValueCallback<Array<Uri>>?) {
        val clipData = data?.clipData
        // Several picks arrive in clipData and are copied in order, so two picks give an array of
        // two Uris. A single pick comes only in data.
        val uris = if (clipData != null) {
            Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        } else {
            data?.data?.let { arrayOf(it) }
        }
        callback?.onReceiveValue(uris)
    }
}

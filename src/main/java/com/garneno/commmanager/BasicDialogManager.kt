/*
 * Lazily creates one shared dialog manager and forwards each request to top-level popup functions
 * in the jztdialog package, passing arguments unchanged and in order. Callers get it through
 * getInstance, then use one of three entry points: a basic popup with image, title, content and
 * two buttons, a popup wrapping a caller's own View, or a bottom dialog that returns the
 * MaterialDialog it gets back. The class holds no state besides the singleton.
 */
package com.garneno.commmanager

import android.app.Dialog
import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.garneno.jztdialog.basic.showBasicPopup
import com.garneno.jztdialog.basic.showCustomViewPopup
import com.garneno.jztdialog.bottom.showBottomDialog

/**
 * 单例模式
 * 其实这里直接用object也可以？
 */
class BasicDialogManager private constructor(){
    companion object {
        /**
         * Volatile makes the write to instance visible to other threads before they skip the lock
         * in the first check.
         */
        @Volatile
        private var instance: BasicDialogManager? = null
        fun getInstance(): BasicDialogManager {
            // The unlocked check avoids synchronizing on every call once the instance exists; the
            // second check inside the lock stops two threads that both saw null from creating two
            // managers.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = BasicDialogManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 基本弹出框
     * @param context 上下文
     * @param imgResource 内容图标
     * @param title 标题
     * @param primaryContent 内容
     * @param secondaryContent 次要内容
     * @param negativeText 左边文字
     * @param positiveText 右边文字
     * @param doNegative 左边点击事件
     * @param doPositive 右边点击事件
     * @param cancelable 点击空白处、返回键可以关闭弹窗
     */
    fun showBasicDialog(context: Context,
                        imgResource: Int = 0,
                        title: String = "",
                        primaryContent: CharSequence = "",
                        secondaryContent: String = "",
                        longContent: String = "",
                        negativeText: String = "",
                        positiveText: String = "",
                        doNegative: () -> Unit = {},
                        doPositive: () -> Unit = {},
                        cancelable:Boolean = true
    ) {
        // Arguments are positional, so their order must match showBasicPopup's parameter list.
        showBasicPopup(context, imgResource, title, primaryContent, secondaryContent, longContent,negativeText, positiveText,
            doNegative, doPositive,cancelable)
    }

    /**
     * @param view 自定义view
     * @param call 配合dialog.dismiss()实现关闭弹窗的逻辑
     */
    fun showCustomDialog(context: Context,view: View, call:(dialog: Dialog) -> Unit){
        showCustomViewPopup(context,view,call)
    }

    /**
     * 显示底部弹窗
     */
    fun showDialogBottom(
        context: Context,
        title: String = "提示",
        positiveText: String = "确定",
        negativeText: String = "取消",
        content: String,
        doPositive: () -> Unit = {},
        doNegative: () -> Unit = {},
        isCancelable: Boolean = true,
        hideNegative: Boolean = false,
        selfView: View? = null,
        peekHeightRatio: Float = 0.6f,//peekHeight是屏幕高度的百分比
        showBottomBtn: Boolean = true
    ): MaterialDialog {
        return showBottomDialog(context,title,positiveText,negativeText,content,doPositive,doNegative,isCancelable,hideNegative,selfView,peekHeightRatio,showBottomBtn)
    }
}

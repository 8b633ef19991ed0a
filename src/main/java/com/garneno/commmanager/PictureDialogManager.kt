package com.garneno.commmanager

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.garneno.jztdialog.picture.BasicPictureDialog

/**
 * 图片 弹框 管理
 */
class PictureDialogManager {

    /**
     * 展示基础的图片弹框
     * @param imgResource 图片资源
     * @param content 内容
     * @param positiveText 确定按钮文字
     * @param showClose 是否显示关闭图标
     * @param doNegative 关闭方法
     * @param doPositive 确定方法
     * @param cancelable 能否点击外部或返回键关闭
     */
    fun showBasicPictureDialog(
        context: Context,
        @DrawableRes imgResource: Int,
        content: String,
        positiveText: String,
        showClose: Boolean,
        doNegative: () -> Unit = { },
        doPositive: () -> Unit = { },
        cancelable: Boolean = true
    ) {
        // The context must be an AppCompatActivity to reach its supportFragmentManager. An
        // application context or a plain Activity fails the cast with ClassCastException. Both
        // dialogs in this class use the same fragment tag.
        BasicPictureDialog.newInstance(
            imgResource, content, positiveText, showClose, null, doNegative, doPositive,
            cancelable
        ).show((context as AppCompatActivity).supportFragmentManager, "BasicPictureDialog")
    }

    /**
     * 展示自定义图片View的图片弹框  图片由View传入进来
     * @param selfView 自己的view  用于自定义头部的图标显示
     * @param content 内容
     * @param positiveText 确定按钮文字
     * @param showClose 是否显示关闭图标
     * @param doNegative 关闭方法
     * @param doPositive 确定方法
     * @param cancelable 能否点击外部或返回键关闭
     */
    fun showSelfViewPictureDialog(
        context: Context,
        selfView: View,
        content: String,
        positiveText: String,
        showClose: Boolean,
        doNegative: () -> Unit = { },
        doPositive: () -> Unit = { },
        cancelable: Boolean = true
    ) {
        // The image resource is 0 here because the header comes from selfView instead.
        BasicPictureDialog.newInstance(
            0, content, positiveText, showClose, selfView, doNegative, doPositive, cancelable
        ).show((context as AppCompatActivity).supportFragmentManager, "BasicPictureDialog")
    }

    companion object {
        @Volatile
        private var instance: PictureDialogManager? = null

        fun getInstance(): PictureDialogManager =
            instance ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager. Volatile makes the assignment visible to the unlocked read.
                instance ?: PictureDialogManager().also { instance = it }
            }
    }
}

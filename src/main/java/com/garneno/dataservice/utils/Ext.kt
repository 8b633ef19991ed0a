/*
 * Click extensions that ignore taps arriving within time ms (default 800) of the last accepted
 * tap. The accepted time is kept per view in a tag through lastClickTime, so each view throttles
 * on its own, and Checkable views are never throttled.
 */
package com.garneno.dataservice.utils

import android.view.View
import android.widget.Checkable

/**
 * 点击事件扩展
 * @param time:Long 时间
 * @param block: (T) -> Unit  函数
 * @return Unit 返回值
 *
 * */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // With time 800, a tap 500 ms after an accepted one is dropped and a tap 900 ms after
            // passes. Only accepted taps update the time, so unlike ClickUtils a dropped tap does
            // not extend the window.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

/**
 * 点击事件扩展
 * @param onClickListener:View.OnClickListener  接口
 * @param time:Long 时间
 *
 * */
fun <T: View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

//获取上一次点击的时间
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

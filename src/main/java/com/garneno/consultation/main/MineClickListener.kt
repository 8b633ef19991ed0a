/*
 * Opens the mine screen through ARouter, throttled so taps within time ms of the last accepted one
 * are ignored.
 */
package com.garneno.consultation.main

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.dataservice.utils.lastClickTime

class MineClickListener(private val singleClick: View, private val time:Long): View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except for checkable views
        if (currentClickTime - singleClick.lastClickTime > time || singleClick is Checkable) {
            // Recording the accepted time before navigating is what makes a fast second tap fail
            // the elapsed-time check.
            singleClick.lastClickTime = currentClickTime
            ARouter.getInstance().build("/mine/MineActivity").navigation()
        }
    }
}

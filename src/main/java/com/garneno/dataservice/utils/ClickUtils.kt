/*
 * Global fast-click check: each read of isFastClick returns true if at most 600 ms have passed
 * since the previous read, and it records the time even when the click is rejected.
 */
package com.garneno.dataservice.utils

import kotlin.math.abs

object ClickUtils {


    private const val MIN_CLICK_DELAY_TIME = 600
    private var lastClickTime: Long = 0

    //是否是快速点击
    val isFastClick: Boolean
        get() {
            val curClickTime = System.currentTimeMillis()
            val isFast = abs(curClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME
            lastClickTime = curClickTime
            return isFast
        }


}

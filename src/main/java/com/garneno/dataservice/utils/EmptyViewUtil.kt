/*
 * Builds CommonEmptyView placeholders that share the same icon and top offset. getNetErrorView
 * adds a retry button whose tap runs the caller's block. getEmptyView shows the caller's text, or
 * a default, with no button.
 */
package com.garneno.dataservice.utils

import android.content.Context
import com.garneno.dataserviece.R
import com.garneno.jztbase.widget.emptyview.CommonEmptyView

object EmptyViewUtil {

    fun getNetErrorView(context: Context, errorBtnBlock: () -> Unit): CommonEmptyView {
        val emptyView =
                        CommonEmptyView(
                                        context,
                                        null,
                                        0,
                                        -1,
                                        singleBoardEmptyIcon = R.drawable.empty_nocontent,
                                        singleBoardEmptyText = "抱歉，网络一边凉快去了",
                                        singleBoardBtnText = "重新加载",
                                        singleBoardTopPercent = 0.18f
                )

        // The button exists because a button text is given; it runs the retry.
        emptyView.singleBoardBtn?.let {
            it.setOnClickListener { errorBtnBlock.invoke() }
        }
        return emptyView
    }

    /**
     * Same arguments as getNetErrorView but without button text, so there is no retry action to
     * wire and the view is returned directly.
     */
    fun getEmptyView(context: Context, emptyText: String = "暂无内容"): CommonEmptyView {
        return CommonEmptyView(
                        context,
                null,
                0,
                -1,
                singleBoardEmptyIcon = R.drawable.empty_nocontent,
                singleBoardEmptyText = emptyText,
                singleBoardTopPercent = 0.18f
        )
    }

}

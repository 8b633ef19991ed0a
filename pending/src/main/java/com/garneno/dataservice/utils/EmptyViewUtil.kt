package com.garneno.dataservice.utils

import android.content.Context
import com.garneno.dataserviece.R
import com.garneno.jztbase.widget.emptyview.CommonEmptyView

object EmptyViewUtil {

    /**
     * Uses the same image and top margin rate as getEmptyView; only the text and the retry action
     * differ.
     */
    fun getNetErrorView(context: Context, errorBtnBlock: () -> Unit): CommonEmptyView {
        val emptyView =
                        CommonEmptyView(
                                        context,
                                        null,
                                        0,
                                        -1,
                                        resId = R.drawable.empty_nocontent,
                                        empty_text = "抱歉，网络一边凉快去了",
                                        topMarginRate = 0.18f
                )

        // If singleBoardBtn is null, no click listener is attached, so errorBtnBlock is never
        // invoked.
        emptyView.singleBoardBtn?.let {
            it.setOnClickListener { errorBtnBlock.invoke() }
        }
        return emptyView
    }

    fun getEmptyView(context: Context, emptyText: String = "暂无内容"): CommonEmptyView {
        return CommonEmptyView(
                        context,
                null,
                0,
                -1,
                resId = R.drawable.empty_nocontent,
                empty_text = emptyText,
                topMarginRate = 0.18f
        )
    }

}

/*
 * Shows a bottom-sheet MaterialDialog and returns it. The sheet has a title bar with a close icon,
 * a text body or a caller's view, and positive and negative buttons. Each button runs its callback
 * and then dismisses, while the close icon only dismisses. The display height times
 * peekHeightRatio caps the main content's height, and when the ratio is above 0.6 it also raises
 * the sheet's peek height.
 */
package com.garneno.jztdialog.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.utils.MDUtil
import com.garneno.jztdialog.R

/**
 * 类描述 基础底部对话框
 */

@SuppressLint("CheckResult")
fun showBottomDialog(
    context: Context,
    title: String = "提示",
    positiveText: String = "确定",
    negativeText: String = "取消",
    content: String, doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true,
    hideNegative: Boolean = false,
    selfView: View? = null,
    peekHeightRatio: Float = 0.6f,
    showBottomBtn: Boolean = true
): MaterialDialog {
    // The sheet wraps its content, has no vertical or horizontal padding, and the layout is not
    // made scrollable.
    val mdDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .customView(R.layout.dialog_bottom_basic, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
    mdDialog.cornerRadius(literalDp = 10f)
    mdDialog.cancelable(isCancelable)
    //自定义布局
    val customView = mdDialog.getCustomView()
    val tvDialogTitle = customView.findViewById<TextView>(R.id.tvDialogTitle)
    val ivDialogClose = customView.findViewById<ImageView>(R.id.ivDialogClose)
    // isBlank also treats a title of only whitespace as absent. The close icon hides together with
    // the title.
    if (title.isBlank()) {
        tvDialogTitle.visibility = View.GONE
        ivDialogClose.visibility = View.GONE
    } else {
        tvDialogTitle.visibility = View.VISIBLE
        ivDialogClose.visibility = View.VISIBLE
        tvDialogTitle.text = title
    }
    val clDialogBtn = customView.findViewById<ConstraintLayout>(R.id.clDialogBtn)
    if (showBottomBtn) {
        clDialogBtn.visibility = View.VISIBLE
    } else {
        clDialogBtn.visibility = View.GONE
    }
    //判断是否需要添加自己的界面
    if (selfView != null) {
        // The caller's view replaces the frame's earlier children. addView throws if selfView
        // already has a parent.
        customView.findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
        customView.findViewById<FrameLayout>(R.id.flDialogContent).addView(selfView)
    } else {
        customView.findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
        // content is required but used only when selfView is null.
        customView.findViewById<TextView>(R.id.tvDialogContent).text = content
    }

    customView.findViewById<ImageView>(R.id.ivDialogClose).setOnClickListener {
        mdDialog.dismiss()
    }
    customView.findViewById<TextView>(R.id.tvDialogPositive).text = positiveText
    // The callback runs before dismiss, the reverse of the order in showBasicPopup.
    customView.findViewById<TextView>(R.id.tvDialogPositive).setOnClickListener {
        doPositive()
        mdDialog.dismiss()
    }
    customView.findViewById<TextView>(R.id.tvDialogNegative).text = negativeText
    customView.findViewById<TextView>(R.id.tvDialogNegative).setOnClickListener {
        doNegative()
        mdDialog.dismiss()
    }

    // Only visibility changes. The negative button's text and listener are still set above.
    if (hideNegative) {
        customView.findViewById<TextView>(R.id.tvDialogNegative).visibility = View.GONE
    }

    // The window may be null. Without a WindowManager, neither the peek height nor the height cap
    // is applied.
    val mWindow = mdDialog.window
    val windowManager = mWindow?.windowManager
    if (windowManager != null) {
        // second is the height from the display's width and height pair, for example 2000.
        val displayHeight = with(MDUtil) { windowManager.getWidthAndHeight() }.second.toInt()
        // With a height of 2000 and a ratio of 0.8, the peek becomes 1600. At 0.6 or below, the
        // sheet keeps its own peek height.
        if (peekHeightRatio > 0.6f) {
            //比例大于默认的0.6时设置 Bottom Sheet 的展开高度
            mdDialog.setPeekHeight((displayHeight * peekHeightRatio).toInt())
        }

        //限制内容最大高度
        val constraintSet = ConstraintSet()
        val clDialogRoot = mdDialog.getCustomView().findViewById<ConstraintLayout>(R.id.clDialogRoot)
        constraintSet.clone(clDialogRoot)
        // The cap uses the same product, so with the default 0.6 and a height of 2000 the main
        // area is at most 1200.
        constraintSet.constrainMaxHeight(
            R.id.clDialogMain,
            (displayHeight * peekHeightRatio).toInt()
        )
        // Clone, edit and applyTo are how a ConstraintSet changes an existing layout's
        // constraints.
        constraintSet.applyTo(mdDialog.getCustomView().findViewById(R.id.clDialogRoot))
    }
    // The dialog is already showing when returned, so callers can dismiss or adjust it.
    mdDialog.show()
    return mdDialog
}

/*
 * Builds and shows MaterialDialog popups that use a custom view. showBasicPopup picks one of two
 * layouts depending on whether long text is given. It then hides each optional image, text or
 * negative button whose argument is zero or empty, and wires both buttons to dismiss before
 * running their callback. showCustomViewPopup wraps a view the caller supplies and hands the
 * dialog to a callback for setup before showing it.
 */
package com.garneno.jztdialog.basic

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.garneno.jztdialog.R

/**
 * 类描述 基础弹窗
 */
fun showBasicPopup(
    context: Context,
    imgResource: Int = 0,
    title: String = "",
    primaryContent: CharSequence = "",
    secondaryContent: String = "",
    longContent: String = "",
    negativeText: String = "",
    positiveText: String = "",
    doNegative: () -> Unit = {},
    doPositive: () -> Unit = {},
    cancelable: Boolean = true
) {
    // An empty longContent picks dialog_basic, and any other value picks dialog_basic_long. Every
    // id looked up below is used without a null check, so the chosen layout needs each of them.
    val popup = MaterialDialog(context).customView(
        if (longContent.isEmpty()) R.layout.dialog_basic else R.layout.dialog_basic_long,
        null,
        true,
        true,
        false,
        false
    )
    popup.cornerRadius(6f)
    popup.cancelable(cancelable)
    val customView = popup.getCustomView()
    val iv_top = customView.findViewById<ImageView>(R.id.iv_top)
    val tv_title = customView.findViewById<TextView>(R.id.tv_title)
    val tv_primary_content = customView.findViewById<TextView>(R.id.tv_primary_content)
    val tv_secondary_content = customView.findViewById<TextView>(R.id.tv_secondary_content)
    val tv_negative = customView.findViewById<TextView>(R.id.tv_negative)
    val tv_positive = customView.findViewById<TextView>(R.id.tv_positive)
    val h_divider = customView.findViewById<View>(R.id.h_divider)
    val v_divider = customView.findViewById<View>(R.id.v_divider)
    val tv_long_content = customView.findViewById<TextView>(R.id.tv_long_content)
    // An imgResource of 0 means no image, so the top icon is hidden instead of being set.
    if (imgResource == 0) {
        iv_top.visibility = View.GONE
    } else {
        iv_top.visibility = View.VISIBLE
        iv_top.setImageResource(imgResource)
    }
    if (title.isEmpty()) {
        tv_title.visibility = View.GONE
    } else {
        tv_title.visibility = View.VISIBLE
        tv_title.text = title
    }
    // Link movement lets clickable spans in a Spanned primaryContent respond to taps. It is set
    // even when the view ends up hidden.
    tv_primary_content.movementMethod = LinkMovementMethod.getInstance()
    if (primaryContent.isEmpty()) {
        tv_primary_content.visibility = View.GONE
    } else {
        tv_primary_content.visibility = View.VISIBLE
        tv_primary_content.text = primaryContent
    }
    if (secondaryContent.isEmpty()) {
        tv_secondary_content.visibility = View.GONE
    } else {
        tv_secondary_content.visibility = View.VISIBLE
        tv_secondary_content.text = secondaryContent
    }
    // The vertical divider belongs with the negative button, so both are hidden together and the
    // positive button stands alone.
    if (negativeText.isEmpty()) {
        tv_negative.visibility = View.GONE
        v_divider.visibility = View.GONE
    } else {
        tv_negative.visibility = View.VISIBLE
        v_divider.visibility = View.VISIBLE
        tv_negative.text = negativeText
    }
    // Runs only when longContent is non-empty, the same test that chose dialog_basic_long above.
    if (longContent.isNotEmpty()) {
        tv_long_content.text = longContent
    }
    // The positive button is never hidden. With an empty positiveText it still shows and still
    // dismisses on tap.
    tv_positive.text = positiveText
    // The popup is dismissed before the callback runs.
    tv_negative.setOnClickListener {
        popup.dismiss()
        doNegative()
    }
    tv_positive.setOnClickListener {
        popup.dismiss()
        doPositive()
    }
    popup.show()
}

/**
 * 对话框自定义显示
 * @param cancelable 是否可以取消
 */
fun showCustomViewPopup(
    context: Context,
    view: View? = null,
    call: (Dialog) -> Unit,
    cancelable: Boolean = true
) {
    // The content comes from the passed view here, not from a layout resource.
    val popup = MaterialDialog(context).customView(
        null,
        view,
        true,
        true,
        false,
        false
    )
    popup.cornerRadius(6f)
    popup.cancelable(cancelable)
    // call runs before show, so the caller can configure the dialog while it is still hidden.
    call(popup)
    popup.show()
}

/*
 * Shows a list of MdtPopupOverData rows in a focusable PopupWindow. A tap on a row passes the
 * adapter, the view and the position to the caller's listener, then dismisses the window.
 */
package com.garneno.jztdialog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.garneno.jztdialog.R

/**
 * 列表形式的Popup，点击条目后回调并关闭
 */
class MdtPopupOver(
    context: Activity,
    data: MutableList<MdtPopupOverData>,
    listener: (adapter: PopupOverAdapter, view: View, position: Int) -> Unit,
) : PopupWindow(context) {
    init {
        val inflate = context.layoutInflater.inflate(R.layout.mdt_popup_window_content, null)
        val popupWindowAdapter = PopupOverAdapter(data)
        inflate.findViewById<RecyclerView>(R.id.rv_popup_window).adapter = popupWindowAdapter
        // The listener runs before dismiss, so it sees the popup still showing. The cast holds
        // because this listener is set on a PopupOverAdapter.
        popupWindowAdapter.setOnItemClickListener { adapter, view, position ->
            listener.invoke(adapter as PopupOverAdapter, view, position)
            dismiss()
        }
        contentView = inflate
        isFocusable = true
        setBackgroundDrawable(ColorDrawable())
    }
}

/*
 * Binds each MdtPopupOverData to an item_mdt_popup_window row: the text goes into tv_content and
 * the icon, if there is one, into iv_icon.
 */
package com.garneno.jztdialog.popupwindow

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.jztdialog.R

class PopupOverAdapter(data: MutableList<MdtPopupOverData>) : BaseQuickAdapter<MdtPopupOverData,
    BaseViewHolder>(R.layout.item_mdt_popup_window, data) {
    override fun convert(holder: BaseViewHolder, item: MdtPopupOverData) {
        holder.setText(R.id.tv_content, item.text)
        if (item.drawableRes == null || item.drawableRes == 0) {
            holder.setGone(R.id.iv_icon, true)
            return
        }
        holder.setGone(R.id.iv_icon, false)
        holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(context, item.drawableRes))
    }
}

/*
 * Binds each sort option to a row and shows its text. The row's layout position decides the
 * extras: the first row hides its divider and keeps its sort icon, and every other row shows the
 * divider and hides the icon.
 */
package com.garneno.consultation.prescription.sort

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.consultation.R

class PopupAdapter(data: List<PopupData>) :
    BaseQuickAdapter<PopupData, BaseViewHolder>(R.layout.item_popup_sort, data.toMutableList()) {
    override fun convert(helper: BaseViewHolder, item: PopupData) {
        helper.run {
            setText(R.id.tv_content, item.text)
            setGone(R.id.v_line, layoutPosition == 0)
            setGone(R.id.iv_sort, layoutPosition != 0)
        }
    }
}

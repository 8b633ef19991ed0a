/*
 * The picker library draws each option through getPickerViewText, so only the text is shown.
 */
package com.garneno.jztdialog.picker

import com.contrarywind.interfaces.IPickerViewData

/**
 * 级联选择器的一项：t 为携带的数据，text 为显示的文字
 */
class LinkageBean<T>(val t: T?, private val text: String) : IPickerViewData {
    override fun getPickerViewText(): String = text
}

/*
 * Holds one popup row's text and its optional icon drawable resource.
 */
package com.garneno.jztdialog.popupwindow

data class MdtPopupOverData(val text: String, val drawableRes: Int? = 0)

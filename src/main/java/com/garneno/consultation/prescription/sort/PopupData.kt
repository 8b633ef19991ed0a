/*
 * One sort option: a numeric type and the text its row displays.
 */
package com.garneno.consultation.prescription.sort

data class PopupData(val type: Int, val text: String)

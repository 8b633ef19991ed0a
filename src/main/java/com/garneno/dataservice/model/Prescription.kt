/*
 * Holds a total count, a prescription list and a canNext flag; a null total displays as "0".
 */
package com.garneno.dataservice.model

data class Prescription(val total: Int?, var list: MutableList<PrescriptionList>? = ArrayList(), val canNext: Boolean? = false) : BaseModel() {
    fun getTotalText(): String {
        return (total ?: 0).toString()
    }


}

/*
 * Holds a nullable PrescriptionList list and a count that defaults to zero; it inherits
 * Serializable through BaseModel.
 */
package com.garneno.dataservice.model

data class CaSignModel(
    val list: List<PrescriptionList>? = null,
    val count: Int? = 0
) : BaseModel()

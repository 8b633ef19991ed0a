/*
 * Holds nullable pass and not-pass totals plus a PrescriptionList list, all defaulting to null.
 */
package com.garneno.dataservice.model

data class AuditRecordModel(
    val totalPass: Int? = null,
    val totalNotPass: Int? = null,
    val list: List<PrescriptionList>? = null
) : BaseModel()

/*
 * Contract for an audit record screen: a date range, a pharmacy name, and pass and not-pass
 * totals.
 */
package com.garneno.consultation.auditrecords

interface IAuditRecord {
    val startDate: String?

    val endDate: String?

    val pharmacyName:String?

    fun setCount(totalPass:Int,totalNotPass:Int)
}

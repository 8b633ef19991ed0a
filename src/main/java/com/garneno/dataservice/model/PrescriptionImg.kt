/*
 * Carries a prescription image's institution and code fields, each nullable and empty by default.
 */
package com.garneno.dataservice.model

data class PrescriptionImg(
    val institutionId: String? = "",
    val institutionName: String? = "",
    val prescriptionDate: String? = "",
    val prescriptionCode: String? = "",
)

/*
 * Pairs a reason text with a suggestion text; both are non-null.
 */
package com.garneno.dataservice.model

data class ReasonModel (
    val reason: String,
    val suggestion: String
)

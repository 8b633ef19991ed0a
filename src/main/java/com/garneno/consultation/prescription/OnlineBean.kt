/*
 * Holds an integer code and an optional message, defaulting to 0 and null.
 */
package com.garneno.consultation.prescription

data class OnlineBean(
    val code: Int = 0,
    val msg: String? = null
)

/*
 * Pairs a required residueDay count with a currentTime string; neither field has a default.
 */
package com.garneno.dataservice.model

data class AutoSignDay(
    val residueDay: Int,
    val currentTime: String
)

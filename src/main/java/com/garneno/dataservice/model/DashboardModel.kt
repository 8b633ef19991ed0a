/*
 * Holds six required Int counts, with separate pass and not-pass counts for electronic and paper
 * Rx.
 */
package com.garneno.dataservice.model

data class DashboardModel(
    val awaitCount: Int,
    val electronicRxPassCount: Int,
    val electronicRxNotPassCount: Int,
    val paperRxPassCount: Int,
    val paperRxNotPassCount: Int,
    val waitMockSignCount: Int,
)

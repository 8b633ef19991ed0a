/*
 * Bundles an integer id with the suspending block a queue executes.
 */
package com.garneno.comminterface.messagequeue

data class JztTask(
    val taskId: Int,
    val doSimpleTask: suspend () -> Unit
)

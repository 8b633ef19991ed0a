/*
 * Passes one countdown value to the tick callback, which cannot be null.
 */
package com.garneno.login.forgot

internal fun runOnTick(value: Int, onTick: (Int) -> Unit) {
    onTick(value)
}

/*
 * Calls the finish callback if one was given; null does nothing.
 */
package com.garneno.login.forgot

internal fun runOnFinish(onFinish: (() -> Unit)?) {
    onFinish?.invoke()
}

/*
 * Pairs a nullable bridge handler name with its nullable BridgeHandler.
 */
package com.garneno.jztwebview.jsbridge

import com.github.lzyzsd.jsbridge.BridgeHandler

data class JsHandlerParams(
    val name: String? = null,
    val handler: BridgeHandler? = null
)

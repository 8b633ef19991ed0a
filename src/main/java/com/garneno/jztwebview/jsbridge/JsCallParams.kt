/*
 * Holds a bridge call's name, data payload and reply callback, all nullable.
 */
package com.garneno.jztwebview.jsbridge

import com.github.lzyzsd.jsbridge.CallBackFunction

data class JsCallParams(
    val name: String? = null,
    val data: String? = null,
    val callback: CallBackFunction? = null
)

/*
 * Serializable response envelope holding payload, message, result code and success flag.
 */
package com.garneno.demo.cgi

import java.io.Serializable

class DemoResource<out T>(val data: T, var msg: String) : Serializable {
    val code = 0
    val success = false
}

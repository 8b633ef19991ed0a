/*
 * Generic reply envelope: payload data plus message, code and success flag.
 */
package com.garneno.dataservice.cgi

import java.io.Serializable

class BaseResource<T>(val data: T, var message: String) : Serializable {
    var code = 0
        private set
    var success = false
        private set
}

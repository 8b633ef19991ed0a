package com.garneno.jztcgi

/**
 * A failed call: the server's code (or a client-side one) and the text to show, which is also the
 * exception's message.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg)

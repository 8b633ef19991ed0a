package com.garneno.jztcgi

/**
 * Read and connect timeouts are separate constants and can change independently.
 */
private const val timeoutRead = 30
private const val timeoutConnect = 30
private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"

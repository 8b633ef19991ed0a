/*
 * One callback receiving a download's URL, user agent, disposition, MIME type and length.
 */
package com.garneno.comminterface

interface IWebViewDownload {
    fun startDownload(url: String, userAgent: String, contentDisposition: String,
                      mimeType: String, contentLength: Long)
}

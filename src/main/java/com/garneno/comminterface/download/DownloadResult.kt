/*
 * Two-value outcome passed to IDownloadListener.taskEnd: success or failure.
 */
package com.garneno.comminterface.download

enum class DownloadResult {
    SUCCESS, FAIL
}

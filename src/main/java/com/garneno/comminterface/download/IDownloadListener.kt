/*
 * Receives a download's lifecycle events: total length, start, progress with a percent, and an end
 * carrying a DownloadResult, an optional file and a message.
 */
package com.garneno.comminterface.download

import java.io.File

interface IDownloadListener {
    /**
     * 文件长度
     */
    fun infoReady(totalLength: Long)

    /**
     * 任务开始
     */
    fun taskStart()

    /**
     * 下载进度
     */
    fun progress(currentOffset: Long, totalLength: Long, percent: Float)

    /**
     * 任务结束
     */
    fun taskEnd(cause: DownloadResult, file: File? = null, errorMsg: String = "")
}

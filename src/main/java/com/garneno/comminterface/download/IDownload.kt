package com.garneno.comminterface.download

import java.io.File

/**
 * doDownload returns an IDownload, so callers can keep it and call cancel later.
 */
interface IDownload {
    /**
     * @param url 下载链接
     * @param fileName 文件名
     * @param fileDir 下载保存的文件目录，如果为空那么就用默认的
     * @param passIfAlreadyCompleted 是否在该名下已经有一个已完成的文件的时候可以跳过下载
     */
    fun doDownload(url: String, fileName: String, fileDir: File? = null,
                   passIfAlreadyCompleted: Boolean = false, listener: IDownloadListener): IDownload

    fun cancel()
}

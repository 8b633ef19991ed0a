/*
 * Public download entry point: init stores an implementation, then doDownload and cancel hand it
 * to the DownloadHelper singleton and delegate there. init must run first, or both calls throw an
 * Exception.
 */
package com.garneno.commmanager

import com.garneno.comminterface.download.IDownload
import com.garneno.comminterface.download.IDownloadListener
import java.io.File

class DownloadManager private constructor(): IDownload {

    companion object {

        @Volatile
        private var instance: DownloadManager? = null
        /**
         * Held in the companion, so one implementation is shared by every caller; init can replace
         * it, but DownloadHelper keeps the one it first received.
         */
        private var mManager:IDownload? = null
        private fun getMManager(): IDownload {
            if (mManager == null) throw Exception("DownloadManager未初始化")
            return mManager!!
        }

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: DownloadManager().also { instance = it }
            }

        /**
         * 设置具体的下载处理器
         */
        fun init(impl: IDownload){
            mManager = impl
        }
    }

    override fun doDownload(url: String, fileName: String, fileDir: File?, passIfAlreadyCompleted: Boolean, listener: IDownloadListener):IDownload = DownloadHelper.getInstance(getMManager()).doDownload(url,fileName,fileDir,passIfAlreadyCompleted,listener)

    /**
     * 不用了就取消吧，停下来
     */
    override fun cancel() = DownloadHelper.getInstance(getMManager()).cancel()

}

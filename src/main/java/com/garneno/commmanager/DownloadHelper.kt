/*
 * Wraps one IDownload implementation in a process-wide singleton that forwards download and cancel
 * calls to it unchanged.
 */
package com.garneno.commmanager

import android.util.Log
import com.garneno.comminterface.download.IDownload
import com.garneno.comminterface.download.IDownloadListener
import java.io.File

internal class DownloadHelper private constructor(private val mHelper:IDownload?)
    : IDownload {
    companion object {

        @Volatile
        private var instance: DownloadHelper? = null

        /**
         * Once the instance exists it is returned as is and impl is ignored, so a second,
         * different implementation never replaces the first.
         */
        fun getInstance(impl: IDownload) =
            instance ?: synchronized(this) {
                instance ?: DownloadHelper(impl).also { instance = it }
            }
    }

    private fun getMHelper(): IDownload? {
        if (mHelper == null) Log.e("TAG", "DownloadHelper未初始化 ")
        return mHelper
    }

    /**
     * The !! turns a null helper into a NullPointerException instead of skipping the call.
     */
    override fun doDownload(url: String, fileName: String, fileDir: File?, passIfAlreadyCompleted: Boolean, listener: IDownloadListener): IDownload  = getMHelper()!!.doDownload(url, fileName, fileDir, passIfAlreadyCompleted, listener)

    /**
     * 不用了就取消吧，停下来
     */
    override fun cancel() = getMHelper()!!.cancel()
}

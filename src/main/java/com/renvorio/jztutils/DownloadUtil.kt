/*
 * Downloads a URL over HTTP and writes the response body into the app's download directory, naming
 * the file after the URL's last path segment. A companion object keeps a lazily created singleton
 * and the latest Context, which both download paths read to find that directory. downloadSync
 * blocks and returns the saved path or null, while download enqueues the call and reports through
 * DownloadListener. Both remove any older file at the target path, then stream the body in 1 KB
 * chunks.
 */
package com.renvorio.jztutils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.properties.Delegates
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil private constructor() {
    /**
     * One client serves every request, so connections and threads are pooled across downloads.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient()

    companion object {
        // Replaced on every get call; reading it before any get throws IllegalStateException.
        private var mContext: Context by Delegates.notNull<Context>()

        private var instance: DownloadUtil? = null

        fun get(context: Context): DownloadUtil {
            mContext = context
            if (instance == null) {
                // Double-checked locking: the inner check stops two threads that both saw null
                // from each creating an instance.
                synchronized(DownloadUtil::class.java) {
                    if (instance == null) {
                        instance = DownloadUtil()
                    }
                }
            }
            return instance!!
        }
    }

    fun downloadSync(url: String): String? {
        val request: Request = Request.Builder().url(url).build()
        try {
            // execute blocks the calling thread until the response arrives, so this method must
            // not run on Android's main thread.
            val response = okHttpClient.newCall(request).execute()
            // an error status has no file to save
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val buf = ByteArray(1024)
            var len = 0
            val savePath = FileUtil.getDownloadDir(mContext) + File.separator + getNameFromUrl(url)
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                // Clears a file left by an earlier download of the same name before the new one is
                // written.
                FileUtil.removeFile(savePath)
                inputStream = response.body!!.byteStream()
                val file = File(savePath)
                fos = FileOutputStream(file)
                // read fills up to 1024 bytes and returns how many it read, or -1 at end of
                // stream, so only len bytes are written each pass.
                while (inputStream.read(buf).also { len = it } != -1) {
                    fos.write(buf, 0, len)
                }
                fos.flush()
                return savePath
            } catch (e: Exception) {
                return null
            } finally {
                try {
                    inputStream?.close()
                    fos?.close()
                } catch (e: IOException) {
                    return null
                }
            }
        } catch (e: IOException) {
            return null
        }
    }

    fun download(url: String, downloadListener: DownloadListener) {
        val request: Request = Request.Builder().url(url).build()
        // The callbacks run on an OkHttp worker thread, so the listener must move results to the
        // main thread itself before touching views.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloadListener.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    return downloadListener.onDownloadFailed()
                }
                var inputStream: InputStream? = null
                val buf = ByteArray(1024)
                var len = 0
                var fos: FileOutputStream? = null
                // 储存下载文件的路径
                val savePath = FileUtil.getDownloadDir(mContext) + File.separator + getNameFromUrl(url)
                try {
                    FileUtil.removeFile(savePath)
                    inputStream = response.body!!.byteStream()
                    val file = File(savePath)
                    fos = FileOutputStream(file)
                    while (inputStream.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    // 下载完成
                    downloadListener.onDownloadSuccess(savePath)
                } catch (e: Exception) {
                    downloadListener.onDownloadFailed()
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }

    fun getNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }

    interface DownloadListener {
        fun onDownloadSuccess(path: String)
        fun onDownloadFailed()
    }
}

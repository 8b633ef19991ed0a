/*
 * Finds the app-specific external directory for downloads, empties paths before they are reused,
 * and writes bitmaps there as PNG files. DownloadUtil and JztUtils both build their file paths on
 * getDownloadDir.
 */
package com.renvorio.jztutils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {

    private const val EXTERNAL_FILES_DIR = "mzys_files"

    /**
     * 获取保存下载文件的目录
     *
     * @return 目录路径，获取失败时返回 null
     */
    fun getDownloadDir(context: Context): String? {
        var downDir: File? = null
        try {
            // This returns null when shared storage is unavailable; mkdirs also returns false when
            // the directory already exists.
            downDir = context.getExternalFilesDir(EXTERNAL_FILES_DIR)
            if (downDir == null) {
                // 容错处理
                return null
            } else if (!downDir.mkdirs()) {
                // 创建目录失败时尝试创建该路径
                downDir.createNewFile()
            }
        } catch (e: IOException) {
            return null
        }
        return downDir?.absolutePath
    }

    /**
     * 删除文件，若为文件夹则删除其中的文件
     *
     * @param path 文件或文件夹的路径
     */
    fun removeFile(path: String) {
        val file = File(path)
        if (!file.exists()) {
            // 如果文件不存在
            return
        }
        if (file.isDirectory) {
            // Recursion empties nested subfolders too, but it deletes no folder, only the files
            // inside, and it leaves read-only files in place.
            for (f in file.listFiles()) {
                // 删除文件夹里面的文件
                removeFile(f.absolutePath)
            }
        } else if (file.canWrite()) {
            // 删除文件
            file.delete()
        }
    }

    fun bitmapSave(context: Context, bitmap: Bitmap, name: String): Uri? {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect; the whole encoded image is
        // held in memory first.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // The millisecond suffix keeps repeated saves under one name apart, so the name "ysd"
        // gives a file such as "ysd_<millis>.png".
        val file = File(
            getDownloadDir(context) + "/" + name + "_" + System.currentTimeMillis() + ".png"
        )
        try {
            file.createNewFile()
            // use closes the stream even when a write throws.
            FileOutputStream(file).use { fos ->
                val inputStream: InputStream = ByteArrayInputStream(out.toByteArray())
                val buf = ByteArray(1024 * 100)
                var len: Int
                while (inputStream.read(buf).also { len = it } != -1) {
                    fos.write(buf, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // nothing saved: no Uri
            return null
        }
        return Uri.fromFile(file)
    }
}

/*
 * Static helpers that start system screens from a stored Context, download a file, render a PDF's
 * first page to a bitmap and save a bitmap as a PNG. init must run before any other call, because
 * every helper reads app and the notNull delegate throws until app is set. Downloading goes
 * through DownloadUtil and saving through FileUtil, and both use the same directory.
 */
package com.renvorio.jztutils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import java.io.File
import java.io.IOException
import kotlin.properties.Delegates

class JztUtils {

    companion object{
        var app:Context by Delegates.notNull()

        fun init(application: Context){
            app = application
        }

        /**
         * call = true places the call at once through ACTION_CALL, which needs the CALL_PHONE
         * permission; the default only opens the dialer with the number filled in. Failures such
         * as no handling activity are printed and swallowed.
         */
        fun openCall(tel:String,call:Boolean = false){
            try {
                val intent = Intent()
                if (call)
                    intent.action = Intent.ACTION_CALL
                else
                    intent.action = Intent.ACTION_DIAL

                intent.data = Uri.parse("tel:$tel")
                // app is the application context, outside any task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(intent)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        fun openBrowser(url:String,chooseBrowser:Boolean = false){
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (chooseBrowser)
                    // The chooser gets its own NEW_TASK flag, because the flag on the wrapped
                    // intent does not carry over to the chooser activity.
                    app.startActivity(Intent.createChooser(intent, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                else
                    app.startActivity(intent)

            }catch (e:Exception){
                e.printStackTrace()
            }

        }

        /**
         * Unlike the helpers above, this one and openCamera are not wrapped in try, so
         * ActivityNotFoundException reaches the caller.
         */
        fun openSetting(){
            app.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun openCamera(){
            app.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * 下载文件到私有目录 返回文件路径
         */
        fun downloadFile(url:String):String?{
            // Blocks until the body is saved, and returns the file path, or null on an error
            // status or a failed write.
            return DownloadUtil.get(app).downloadSync(url)
        }

        /**
         * 将pdf转换bitmap
         */
        @Throws(IOException::class)
        fun pdfToBitmap(file:File):Bitmap?{
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The descriptor, the renderer and the page are closed once rendered or on a failure.
            return if (pfd != null) pfd.use {
                // Only page 0 is rendered, scaled into a fixed 720 by 1080 bitmap whatever the
                // page's aspect ratio.
                PdfRenderer(pfd).use { pdfRenderer -> pdfRenderer.openPage(0).use { rendererPage ->
                    val bitmap = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888)
                    //画空白图
                    val paint = Paint()
                    // PdfRenderer draws only the page content, so the white fill gives the page an
                    // opaque background instead of transparency.
                    paint.color = Color.parseColor("#ffffff")
                    val overlayBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val canvas = Canvas(overlayBitmap)
                    canvas.drawRect(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    canvas.drawBitmap(bitmap, 0F, 0F, paint)
                    //将pdf内容渲染到空白bitmap
                    rendererPage.render(
                        overlayBitmap, null, null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                    overlayBitmap
                } }
            }else{
                null
            }
        }

        /**
         * A null bitmap returns null without touching storage; otherwise the result is a file Uri
         * of the saved PNG, or null when writing failed.
         */
        fun saveBitmapToUri(bitmap: Bitmap?,fileName:String = "ysd"):Uri?{
            return if (bitmap == null){
                null
            }else{
                FileUtil.bitmapSave(app, bitmap,fileName)
            }
        }
    }
}

/*
 * Turns a text into a bitmap of a CODE_128 barcode or a QR code. ZXing's MultiFormatWriter encodes
 * the text into a BitMatrix, and toBitmap paints each cell into an ARGB_8888 bitmap. Both public
 * functions return null when the content is null or blank, and when the writer throws
 * WriterException or IllegalArgumentException. The barcode has a fixed size in dp that is scaled
 * by screen density, while the QR code takes its pixel size, colors and encoding hints from the
 * caller.
 */
package com.garneno.dataservice.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 条形码、二维码生成；内容为空或生成失败时返回null
 */
object QRCodeUtils {

    /**
     * 条形码（CODE_128），宽280dp、高80dp
     */
    fun BarcodeFormatCode(context: Context, content: String?): Bitmap? {
        if (content.isNullOrBlank()) return null
        // Density converts dp to pixels, so at density 2.0 the barcode matrix is 560 by 160
        // pixels. A margin of 0 leaves no blank border around the bars.
        val density = context.resources.displayMetrics.density
        return try {
            val matrix = MultiFormatWriter().encode(
                content, BarcodeFormat.CODE_128, (280 * density).toInt(), (80 * density).toInt(),
                mapOf(EncodeHintType.MARGIN to 0)
            )
            toBitmap(matrix, Color.BLACK, Color.WHITE)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * 二维码
     * @param characterSet 字符集，如"UTF-8"
     * @param errorCorrection 容错级别 L、M、Q、H
     * @param margin 空白边距（格数）
     */
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int, characterSet: String,
        errorCorrection: String, margin: String, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (content.isNullOrBlank()) return null
        return try {
            // ErrorCorrectionLevel.valueOf throws IllegalArgumentException for any name other than
            // L, M, Q or H, and the catch below turns that into a null result.
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to characterSet,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(errorCorrection),
                EncodeHintType.MARGIN to margin
            )
            val matrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            toBitmap(matrix, colorBlack, colorWhite)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun toBitmap(matrix: BitMatrix, colorBlack: Int, colorWhite: Int): Bitmap {
        // Pixel index it maps to column it % width and row it / width, in the row order
        // createBitmap expects. For example, with width 100, index 250 is x 50, y 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) colorBlack else colorWhite
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

/*
 * Formats and parses dates with SimpleDateFormat in the default locale, creating a new formatter
 * on every call. changeFormat passes the result of parseDate into formatDate, and the isExpire
 * overloads compare a time with the current clock.
 */
package com.garneno.consultation.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    @JvmStatic
    fun formatDate(format: String): String = SimpleDateFormat(format, Locale.getDefault()).
            format(Date(System.currentTimeMillis()))

    @JvmStatic
    fun formatDate(timestamp: Long) = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault()).
            format(Date(timestamp))

    @JvmStatic
    fun formatDateYMD(timestamp: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).
        format(Date(timestamp))

    @JvmStatic
    fun formatDate(timestamp: Long, format: String) = SimpleDateFormat(format, Locale.getDefault()).
        format(Date(timestamp))

    @JvmStatic
    fun parseDate(text: String, format: String): Date {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        try {
            return simpleDateFormat.parse(text)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Date()
    }

    /**
     * If text does not match formatFrom, the result is the current time written in formatTo.
     */
    @JvmStatic
    fun changeFormat(text: String, formatFrom: String, formatTo: String) =
        formatDate(parseDate(text, formatFrom).time, formatTo)

    @JvmStatic
    fun isExpire(expire: Long) = expire < System.currentTimeMillis()

    @JvmStatic
    fun isExpire(expire: String?): Boolean {
        try {
            val expireTime = expire?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).
                parse(it)?.time
            }
            if (expireTime != null) return expireTime < System.currentTimeMillis()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

}

/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, or an empty
 * string if the lookup throws.
 */
package com.garneno.dataservice.utils

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun getMD5(info: String): String {
    var result = ""
    try {
        //获取md5加密对象
        val instance = MessageDigest.getInstance("MD5")
        //对字符串加密，返回字节数组
        val digest = instance.digest(info.toByteArray(charset("UTF-8")))
        var sb = StringBuilder()
        for (b in digest) {
            //获取低八位有效值
            val i: Int = b.toInt() and 0xff
            //将整数转化为16进制
            var hexString = Integer.toHexString(i)

            // toHexString drops leading zeros, so byte 0x0a gives "a", padded to "0a" to keep two
            // characters per byte.
            if (hexString.length == 1) {
                //如果是1位的话，补0
                hexString = "0" + hexString
            }
            sb.append(hexString)
        }
        result = sb.toString()

    } catch (e: NoSuchAlgorithmException) {
    } catch (e: UnsupportedEncodingException) {
    }
    return result
}

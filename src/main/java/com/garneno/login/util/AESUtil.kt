package com.garneno.login.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 登录密码加密: AES/ECB/PKCS5Padding with the key the server shares, Base64 (no wrap) of the
 * cipher text; the server decrypts it when isEncrypt is "1".
 */
object AESUtil {
    private const val KEY = "mdtPharmacist#16"

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}

package backend

import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The AES key the app's login.util.AESUtil shares with the server. */
private const val AES_KEY = "mdtPharmacist#16"

/** Sign-in (login) and the push device (insertPushDevice). */
fun Backend.accountApi() {
    post("/api/pharmacist/app/login") {
        val account = state.accounts.find { it.loginId == param("loginId") }
        val password = if (param("isEncrypt") == "1") decrypt(param("password")) else param("password")
        if (account == null || password != account.password) return@post fail(1, "账号或密码错误")
        val token = UUID.randomUUID().toString().replace("-", "")
        state.tokens[token] = account
        ok(mapOf("token" to token, "pharmacistId" to account.pharmacistId), "登录成功")
    }
    post("/api/pharmacist/app/auth/insertPushDevice") {
        val ids = param("registerIds").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) return@post fail(1, "设备号不能为空")
        if (param("pharmacistId") != account!!.pharmacistId) return@post fail(1, "药师信息不符")
        state.pushDevices.getOrPut(account.pharmacistId) { mutableSetOf() } += ids
        ok()
    }
}

/** AES/ECB/PKCS5Padding of Base64 text; null when it is not a cipher text of this key. */
private fun decrypt(text: String): String? = try {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(Charsets.UTF_8), "AES"))
    String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
} catch (e: Exception) {
    null
}

package backend

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.random.Random

/** How long an issued captcha is accepted. */
private const val CAPTCHA_TTL = 5 * 60 * 1000L

/** Letters and digits that can't be taken for one another in the picture. */
private const val CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

/**
 * Forgot password: the captcha image, the SMS code, its check, the new password and the accounts
 * of a phone number.
 */
fun Backend.passwordApi() {
    get("/api/validateCodeForApp") {
        val code = (1..4).map { CAPTCHA_CHARS.random() }.joinToString("")
        val now = System.currentTimeMillis()
        // no cookie ties a captcha to its caller: any code issued lately is accepted
        state.captchas.values.removeIf { now - it > CAPTCHA_TTL }
        state.captchas[code] = now
        ok(Raw("image/png", drawCaptcha(code)))
    }
    get("/api/pharmacist/app/account/selectPharmacistByPhone") {
        ok(state.accounts.filter { it.phone == param("phone") }.map {
            mapOf("personId" to it.pharmacistId.toInt(), "personName" to it.name, "loginId" to it.loginId)
        })
    }
    post("/api/pharmacist/app/getSmsCodeForFindPwd") {
        val issued = state.captchas[param("code").uppercase()]
        if (issued == null || System.currentTimeMillis() - issued > CAPTCHA_TTL) return@post fail(1, "图形验证码错误")
        val key = param("loginId") to param("phone")
        if (state.accounts.none { it.loginId == key.first && it.phone == key.second }) return@post fail(1, "账号与手机号不匹配")
        val sms = "%06d".format(Random.nextInt(1_000_000))
        state.smsCodes[key] = sms
        // an SMS gateway would deliver it; the stand-in has only its log
        println("[backend] sms to ${key.second}: $sms")
        ok()
    }
    post("/api/pharmacist/app/forgotPwdVerifyInfo") {
        val key = param("loginId") to param("phone")
        if (state.smsCodes[key] != param("identCode")) return@post fail(1, "短信验证码错误")
        state.smsCodes.remove(key)
        state.verified += key
        ok()
    }
    post("/api/pharmacist/app/updatePwd") {
        val key = param("loginId") to param("phone")
        if (key !in state.verified) return@post fail(1, "请先验证手机号")
        if (param("password") != param("passwordConfirm")) return@post fail(1, "两次输入的密码不一致")
        state.accounts.first { it.loginId == key.first }.password = param("password")
        state.verified -= key
        ok()
    }
}

/** The code in dark letters on a light ground, a few lines across, as a PNG. */
private fun drawCaptcha(code: String): ByteArray {
    val image = BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(0xEEF3FA)
    g.fillRect(0, 0, 100, 40)
    g.color = Color(0x99AACC)
    repeat(4) { g.drawLine(Random.nextInt(100), Random.nextInt(40), Random.nextInt(100), Random.nextInt(40)) }
    g.color = Color(0x1F3A68)
    g.font = Font(Font.SANS_SERIF, Font.BOLD, 24)
    code.forEachIndexed { i, c -> g.drawString(c.toString(), 10 + i * 22, 28 + Random.nextInt(-3, 4)) }
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

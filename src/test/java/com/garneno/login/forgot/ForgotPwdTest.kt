/*
 * Walks the forgot-password flow from the login screen through image captcha, SMS code and new
 * password to signing in with it. It also checks that a wrong SMS code is refused and that the
 * resend button comes back after its countdown. next() polls for the next started activity and
 * keeps it, since reading nextStartedActivity takes it off the queue. smsCodeSent() leaves the
 * retrieve screen with a code sent and the button counting down.
 */
package com.garneno.login.forgot

import android.content.Intent
import android.os.Looper
import com.garneno.dataservice.utils.AccountManager
import com.garneno.login.LoginActivity
import com.garneno.login.databinding.ActivityRetrievePwdBinding
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPwdTest {
    @get:Rule
    val fresh = FreshApp()

    /**
     * The account that later signs in must own this phone for the reset to reach it.
     */
    private val phone = "13800000001"

    private fun next(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** From the login screen's 忘记密码 to an SMS code sent to zhangsan's phone. */
    private fun smsCodeSent(): ActivityRetrievePwdBinding {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(login.mBinding.tvForgotPwd).checkedPerformClick()
        val screen = Robolectric.buildActivity(RetrievePwdActivity::class.java, next()).setup().get().mBinding
        // The captcha image loads asynchronously; waiting for it ensures a captcha key exists to
        // read.
        waitUntil { screen.ivImgVerificationCode.drawable != null }
        screen.etPhone.setText(phone)
        // the user reads the code off the image
        screen.etImgVerificationCode.setText(FreshApp.backend.state.captchas.keys.last().lowercase())
        shadowOf(screen.tvGetVerificationCode).checkedPerformClick()
        // The countdown text appears only once sending has succeeded, and the button stays
        // disabled meanwhile.
        waitUntil { screen.tvGetVerificationCode.text.toString() == "60秒后重新获取" }
        assertEquals("动态验证码发送成功", latestToast())
        assertFalse(screen.tvGetVerificationCode.isEnabled)
        return screen
    }

    @Test
    fun newPasswordSetWithTheSmsCodeThenSignsIn() {
        val screen = smsCodeSent()
        // smsTo reads the code the backend sent to that phone.
        screen.etVerificationCode.setText(FreshApp.backend.state.smsTo(phone))
        shadowOf(screen.tvNext).checkedPerformClick()
        val reset = Robolectric.buildActivity(ResetPwdActivity::class.java, next()).setup().get()
        reset.mBinding.etPwd.setText("Cc654321")
        reset.mBinding.etPwdConfirm.setText("Cc654321")
        shadowOf(reset.mBinding.tvConfirm).checkedPerformClick()
        val back = next()
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertEquals("设置成功", latestToast())
        assertTrue(reset.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get().mBinding
        login.etAccount.setText("zhangsan")
        login.etPwd.setText("Aa123456")
        shadowOf(login.ivLogin).checkedPerformClick()
        // Waits for a toast other than the reset one, because the old password must be refused.
        waitUntil { latestToast() != "设置成功" }
        assertEquals("账号或密码错误", latestToast())
        assertNull(AccountManager.getInstance().getToken())
        login.etPwd.setText("Cc654321")
        shadowOf(login.ivLogin).checkedPerformClick()
        // A saved token shows that the new password was accepted.
        waitUntil { AccountManager.getInstance().getToken() != null }
    }

    @Test
    fun wrongSmsCodeRefusedWithTheServersMessage() {
        val screen = smsCodeSent()
        // Enters a six-digit code that always differs from the one sent.
        screen.etVerificationCode.setText(if (FreshApp.backend.state.smsTo(phone) == "000000") "111111" else "000000")
        shadowOf(screen.tvNext).checkedPerformClick()
        waitUntil { latestToast() != "动态验证码发送成功" }
        assertEquals("短信验证码错误", latestToast())
        // A refused code starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // a minute later the button asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Sixty-one seconds outlast the 60-second countdown.
        assertEquals("获取验证码", screen.tvGetVerificationCode.text.toString())
        assertTrue(screen.tvGetVerificationCode.isEnabled)
    }
}

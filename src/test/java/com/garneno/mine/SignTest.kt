/*
 * Exercises SignActivity's one button through the certificate states: download, set stamp, modify,
 * then update near the end date or download again once the date has passed. operate presses the
 * button, reads the toast, then pauses and resumes the screen so that it rereads its state, as
 * when coming back from another screen. certificateEndsIn rewrites the end time saved in the
 * bjca_sdk preferences, so the next resume sees a certificate near or past its end.
 */
package com.garneno.mine

import android.content.Context
import android.view.View
import com.garneno.dataservice.utils.lastClickTime
import com.garneno.login.LoginActivity
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class SignTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(SignActivity::class.java).setup()

    /** Taps the one button (a tap after the last) and comes back to the screen, as from the SDK's own. */
    private fun ActivityController<SignActivity>.operate(): String? {
        get().mBinding.btnOperate.apply { lastClickTime = 0L; performClick() }
        // The toast is read before the pause and resume, so it is the result of the tap itself.
        val toast = latestToast()
        pause().resume()
        return toast
    }

    private val ActivityController<SignActivity>.button get() = get().mBinding.btnOperate.text.toString()

    /** The certificate on the device, as it will be when its end is [end] days away. */
    private fun certificateEndsIn(days: Long) {
        // Formatted as yyyy-MM-dd HH:mm:ss, with the current time of day kept.
        val end = LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // commit writes synchronously, so the resume that follows already reads the new end time.
        app.getSharedPreferences("bjca_sdk", Context.MODE_PRIVATE).edit().putString("endTime", end).commit()
    }

    @Test
    fun aCertificateIsDownloadedThenTheStampSetAndModified() {
        signIn()
        val sign = open()
        val screen = sign.get().mBinding
        assertEquals(listOf("张三", "13800000001", "110101199001011234"),
            listOf(screen.tvName, screen.tvPhone, screen.tvIdCard).map { it.text.toString() })
        assertEquals("下载证书", sign.button)
        assertEquals(View.GONE, screen.tvCertExpire.visibility)

        assertEquals("下载成功", sign.operate())
        assertEquals("设置签章", sign.button)
        // Only the first ten characters, the date, are compared: a certificate downloaded now
        // should end 365 days later, whatever the time of day.
        assertEquals(LocalDateTime.now().plusDays(365).toLocalDate().toString(), screen.tvCertExpire.text.substring(0, 10))
        // The stamp panel stays hidden until a stamp has been set.
        assertEquals(View.GONE, screen.clSignInfo.visibility)

        assertEquals("设置成功", sign.operate())
        assertEquals("修改签章", sign.button)
        assertEquals(View.VISIBLE, screen.clSignInfo.visibility)
        assertNotNull(screen.ivSign.drawable)
        assertEquals("修改成功", sign.operate())
    }

    @Test
    fun nearItsEndTheCertificateIsUpdatedAndOnceExpiredDownloadedAgain() {
        signIn()
        val sign = open()
        sign.operate()
        // With 29 days left the button offers an update; after updating, it goes back to setting
        // the stamp.
        certificateEndsIn(29)
        sign.pause().resume()
        assertEquals("更新证书", sign.button)
        assertEquals("更新成功", sign.operate())
        assertEquals("设置签章", sign.button)

        // One day past its end the certificate counts as gone: the button offers a fresh download
        // and the expiry label hides.
        certificateEndsIn(-1)
        sign.pause().resume()
        assertEquals("下载证书", sign.button)
        assertEquals(View.GONE, sign.get().mBinding.tvCertExpireLabel.visibility)
    }

    @Test
    fun withoutThePharmacistsPhoneTheDownloadFails() {
        // No signIn here, so no pharmacist phone is saved and the download fails with this toast.
        assertEquals("下载失败：手机号不能为空", open().operate())
    }

    @Test
    fun signingInClearsTheCertificate() {
        signIn()
        open().operate()
        // Signs in through the login screen with the seeded password, not through signIn, so the
        // app's own login path runs.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().mBinding
        login.etAccount.setText("zhangsan")
        login.etPwd.setText("Aa123456")
        login.ivLogin.performClick()
        // Any started screen means the login has finished; its intent is taken without checking
        // which screen it is.
        waitUntil { shadowOf(app).nextStartedActivity != null }
        // A fresh SignActivity offers a download again, so the certificate downloaded above was
        // cleared by the login.
        assertEquals("下载证书", open().button)
    }
}

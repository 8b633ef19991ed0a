/*
 * Exercises the login screen: the button's enabled state follows both fields, and a refused login
 * shows the server's message and saves nothing. An accepted login saves the token and pharmacist
 * id, starts the home screen and finishes. checkedPerformClick is used so that clicking a disabled
 * or hidden view fails the test rather than doing nothing.
 */
package com.garneno.login

import android.content.Intent
import com.garneno.consultation.main.PharmacistsMainActivity
import com.garneno.dataservice.utils.AccountManager
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.waitUntil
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
class LoginTest {
    @get:Rule
    val fresh = FreshApp()

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun buttonEnabledOnlyWhileBothFieldsHoldText() {
        val screen = open().mBinding
        assertFalse(screen.ivLogin.isEnabled)
        screen.etAccount.setText("zhangsan")
        assertFalse(screen.ivLogin.isEnabled)
        screen.etPwd.setText("Aa123456")
        assertTrue(screen.ivLogin.isEnabled)
        // The account field's clear icon empties it, disabling the button again.
        shadowOf(screen.ivAccountClear).checkedPerformClick()
        assertFalse(screen.ivLogin.isEnabled)
    }

    @Test
    fun refusedWithTheServersMessageThenSignedInToHome() {
        val activity = open()
        val screen = activity.mBinding
        screen.etAccount.setText("zhangsan")
        // This is one character short of the accepted password, so the backend refuses it.
        screen.etPwd.setText("Aa12345")
        shadowOf(screen.ivLogin).checkedPerformClick()
        waitUntil { latestToast() != null }
        assertEquals("账号或密码错误", latestToast())
        assertNull(AccountManager.getInstance().getToken())

        screen.etPwd.setText("Aa123456")
        shadowOf(screen.ivLogin).checkedPerformClick()
        var next: Intent? = null
        // Polls until the next screen starts and keeps the intent, since nextStartedActivity
        // removes it from the queue.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        assertEquals(PharmacistsMainActivity::class.java.name, next!!.component!!.className)
        // single() also checks that the backend issued exactly one token.
        assertEquals(FreshApp.backend.state.tokens.keys.single(), AccountManager.getInstance().getToken())
        assertEquals("1001", AccountManager.getInstance().getPharmacistId())
        assertTrue(activity.isFinishing)
    }
}

/*
 * Drives the splash screen's two paths: a first run that asks for privacy consent, and a later run
 * with consent and an account already cached. On the first path, the consent links, the refusal
 * and the acceptance are checked in turn, each refusal or acceptance ending its own splash
 * instance. The acceptance is then expected to cache "showed" under "isShowPrivacyPolicy" and
 * start the login screen.
 */
package com.garneno.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.garneno.commmanager.LocalCacheManager
import com.garneno.consultation.main.PharmacistsMainActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.utils.AccountManager
import com.garneno.login.splash.SplashActivity
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.tapInDialog
import com.garneno.mdtpharmacists.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val fresh = FreshApp()

    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstRunAsksConsentDisagreeClosesAgreeGoesToLogin() {
        val declined = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // each link of the consent text opens its own page
        val text = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { "服务协议》" in it.text }
        val spanned = text.text as Spanned
        // For each title, clicks the single ClickableSpan at the title's first character and
        // collects the URL of the screen it starts, in title order.
        val pages = listOf("《云桥医助服务协议》", "《云桥医助隐私政策》").map { title ->
            spanned.getSpans(spanned.indexOf(title), spanned.indexOf(title) + 1, ClickableSpan::class.java).single().onClick(text)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")
        }
        assertEquals(listOf(ServerConfig.h5UrlAgreement, ServerConfig.h5UrlPrivacy), pages)
        assertTrue(tapInDialog("不同意，退出"))
        assertTrue(declined.isFinishing)

        // A new splash instance is built, since the first one is finishing.
        val agreed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(tapInDialog("同意"))
        // The next screen is only checked after three seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("showed", LocalCacheManager.getInstance().getString("isShowPrivacyPolicy"))
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertTrue(agreed.isFinishing)
    }

    @Test
    fun savedAccountGoesHomeWithoutAsking() {
        LocalCacheManager.getInstance().put("isShowPrivacyPolicy", "showed")
        LocalCacheManager.getInstance().put(AccountManager.KEY_ACCOUNT_INFO_TOKEN, "token-of-last-run")
        LocalCacheManager.getInstance().put(AccountManager.KEY_ACCOUNT_INFO_PHARMACIST_ID, "1001")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // With consent cached, no dialog is shown, so there is nothing to tap.
        assertFalse(tapInDialog("同意"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(PharmacistsMainActivity::class.java.name, nextScreen())
    }
}

/*
 * Follows the hidden environment switch end to end: a custom host chosen in the dialog, the saved
 * settings, the sign-out, the scheduled restart and the addresses the app builds afterwards. The
 * assertions run in that order because each reads state left by the steps before. The final
 * request goes through Repository to prove the saved host is used.
 */
package com.garneno.dataservice.hide

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataserviece.R
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.cgi.Urls
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.repository.Repository
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztcgi.BaseResult
import com.garneno.login.LoginActivity
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HideActivityTest {
    @get:Rule
    val fresh = FreshApp()

    @Test
    fun theCustomEnvironmentSavedIsWhatTheAppCallsAfterLogoutAndRestart() {
        val app = RuntimeEnvironment.getApplication()
        val cache = LocalCacheManager.getInstance()
        val host = FreshApp.backend.url
        cache.put(Urls.DOMAIN_KEY, "") // nothing chosen yet: the app would call its built-in host
        // A saved token lets the test see the switch clear it.
        AccountManager.getInstance().saveAccountInfo(LoginModel("token", "1001"))

        ARouter.getInstance().build("/hide/HideActivity").navigation()
        val screen = Robolectric.buildActivity(HideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.btn_api).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The custom option must be picked before its fields count. API and page hosts point at
        // the backend, and images at its /net-hospital path.
        dialog.findViewById<View>(R.id.rb_custom).performClick()
        dialog.findViewById<EditText>(R.id.et_domain).setText(host)
        dialog.findViewById<EditText>(R.id.et_h5).setText(host)
        dialog.findViewById<EditText>(R.id.et_img).setText("$host/net-hospital")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()

        // Confirming saves CHECK_CUSTOM as the chosen id and the API host under "domainCustom".
        assertEquals(Urls.CHECK_CUSTOM, cache.getInt(Urls.CHECK_ID_KEY))
        assertEquals(host, cache.getString("domainCustom"))
        assertNull(AccountManager.getInstance().getToken())
        // The switch also signs out: the token is cleared and the login screen is started.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Robolectric only records a killProcess: whenever the process has ended, the restart is set
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()) || alarms.nextScheduledAlarm != null)
        // Idling a second lets pending main-thread work, including the kill, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The alarm's operation must start MainActivity when it fires.
        val restart = shadowOf(alarms.nextScheduledAlarm!!.operation)
        assertEquals(MainActivity::class.java.name, restart.savedIntent.component!!.className)
        assertTrue(restart.flags and PendingIntent.FLAG_IMMUTABLE != 0) // required from API 31

        // the restarted app builds its service from the saved host and loads images and pages from the others
        assertEquals(host, ServerConfig.BASE_URL)
        // An image path starting with a slash is appended to the image host without a doubled
        // slash.
        assertEquals("$host/net-hospital/a.png", ServerConfig.handleImagePath("/a.png"))
        assertEquals("$host/h5inquiry/view/phcAgreement.html", ServerConfig.h5UrlAgreement)
        // The version comes from the backend's release data, so this request reached the saved
        // host.
        val version = runBlocking { Repository.instance.getVersion().first() }
        assertEquals(FreshApp.backend.state.release.versionName, (version as BaseResult.Success).data.versionName)
    }
}

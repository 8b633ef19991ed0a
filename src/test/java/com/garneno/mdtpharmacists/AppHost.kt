package com.garneno.mdtpharmacists

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.cgi.Urls
import com.garneno.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command of the README, not a test: it starts the stand-in backend (port from
 * -Dbackend.port, default any free one) and saves it as the app's environment; then Robolectric,
 * as the app's host, creates MdtApplication, starts the launcher activity, follows each screen the
 * app starts, answers the privacy-consent dialog with "同意" as a user would, and prints which
 * screen is in front. With -Dhost.login=account:password it also signs in on the login screen, as a
 * user types and taps there.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val backend = Backend.start(System.getProperty("backend.port", "0").toInt())
        println("[host] stand-in backend on ${backend.url}")
        LocalCacheManager.getInstance().put(Urls.DOMAIN_KEY, backend.url)
        LocalCacheManager.getInstance().put(Urls.H5_KEY, backend.url)
        LocalCacheManager.getInstance().put(Urls.IMAGE_KEY, backend.url + "/net-hospital")
        val app = RuntimeEnvironment.getApplication()
        println("[host] application ${app.javaClass.name} created")
        val screens = mutableListOf<Activity>()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (next != null && screens.size < 20) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            println("[host] starting ${screen.name}")
            screens += Robolectric.buildActivity(screen, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val front = screens.lastOrNull { !it.isFinishing && !it.isDestroyed }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("[host] in front: ${front?.javaClass?.name ?: "no screen"}" + if (dialog != null) ", under a dialog" else "")
            if (tapInDialog("同意")) {
                println("[host] answered the privacy-consent dialog with \"同意\"")
            }
            val login = System.getProperty("host.login")?.split(":")
            if (login != null && front is LoginActivity) {
                front.mBinding.etAccount.setText(login[0])
                front.mBinding.etPwd.setText(login[1])
                front.mBinding.ivLogin.performClick()
                println("[host] signed in as ${login[0]}")
                waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            next = shadowOf(app).nextStartedActivity
        }
        backend.stop()
    }
}

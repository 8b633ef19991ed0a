/*
 * Checks one cold start. The FreshApp rule reruns the application's init, and the test reads what
 * that init left behind: the app object in JztUtils, the version name and a working local cache.
 * It then builds the activity named by the manifest's launch intent and follows where that
 * activity forwards.
 */
package com.garneno.mdtpharmacists

import android.os.Looper
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.utils.UpgradeManager
import com.garneno.login.splash.SplashActivity
import com.renvorio.jztutils.JztUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val fresh = FreshApp()

    @Test
    fun applicationStartsItsPartsAndLauncherForwardsToSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MdtApplication)
        assertSame(app, JztUtils.app)
        assertEquals("1.3.3", UpgradeManager.versionName)
        LocalCacheManager.getInstance().put("startTest", "cached")
        assertEquals("cached", LocalCacheManager.getInstance().getString("startTest"))

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Runs the work MainActivity posted to the main looper during setup; the finish and the
        // splash start are only checked after this.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
        // nextStartedActivity removes and returns the earliest start the application recorded, so
        // the splash must be the first screen launched.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

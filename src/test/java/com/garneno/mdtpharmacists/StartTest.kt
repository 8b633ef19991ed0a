package com.garneno.mdtpharmacists

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.utils.UpgradeManager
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

    class SplashPlaceholder : Activity()

    @Test
    fun applicationStartsItsPartsAndLauncherForwardsToSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MdtApplication)
        assertSame(app, JztUtils.app)
        assertEquals("1.3.3", UpgradeManager.versionName)
        LocalCacheManager.getInstance().put("startTest", "cached")
        assertEquals("cached", LocalCacheManager.getInstance().getString("startTest"))

        // the splash screen is not in yet: give its path a stand-in destination
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/splash/SplashActivity"] = RouteMeta.build(RouteType.ACTIVITY, SplashPlaceholder::class.java,
                "/splash/SplashActivity", "splash", null, -1, Int.MIN_VALUE)
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
        assertEquals(SplashPlaceholder::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

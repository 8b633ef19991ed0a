/*
 * Opens the demo screen through its route, taps its request button and reads the text it shows.
 * This runs once with the backend answering and once with its up flag off. The wait ends on any
 * non-empty text, so either a version name or an error text finishes it.
 */
package com.garneno.demo

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DemoTest {
    @get:Rule
    val fresh = FreshApp()

    /** Opens the demo by its route, taps "获取版本" and waits for what the screen shows. */
    private fun shownVersion(): String {
        ARouter.getInstance().build("/demo/demoActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(DemoActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.request).performClick()
        val callback = screen.findViewById<TextView>(R.id.callback)
        waitUntil { callback.text.isNotEmpty() }
        return callback.text.toString()
    }

    @Test
    fun theVersionComesFromTheDemoServer() {
        assertEquals(FreshApp.backend.state.release.versionName, shownVersion())
    }

    @Test
    fun aNetworkErrorIsShown() {
        // With up false the request fails, and the screen shows the same text NetworkTest expects
        // for an HTTP error.
        FreshApp.backend.state.up = false
        assertEquals("网络错误!", shownVersion())
    }
}

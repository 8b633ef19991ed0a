package com.garneno.mdtpharmacists

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrashTest {
    @get:Rule
    val fresh = FreshApp()

    /**
     * The handler restarts the main looper. Robolectric's main looper is the test's thread, so the
     * test leaves the restarted loop by binding another looper to the thread in its last message,
     * which then crashes (Robolectric hands that crash on to the handler, which then stops looping),
     * and binds the main looper back afterwards.
     */
    @Test
    fun anUncaughtExceptionOnTheMainThreadIsReportedAndTheAppKeepsRunning() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)

        val main = Looper.getMainLooper()
        val threadLooper = Looper::class.java.getDeclaredField("sThreadLocal").apply { isAccessible = true }
            .get(null) as ThreadLocal<Looper>
        val handled = mutableListOf<String>()
        Handler(main).post { handled += "after the crash" }
        Handler(main).post {
            threadLooper.set(HandlerThread("other").apply { start() }.looper)
            throw IllegalStateException("second crash")
        }
        handler!!.uncaughtException(Thread.currentThread(), RuntimeException("boom"))
        threadLooper.set(main)

        assertEquals(listOf("after the crash"), handled)
        assertTrue(ShadowLog.getLogsForTag("CrashReport").any { "boom" in it.msg })
        assertTrue(ShadowLog.getLogsForTag(CrashHandler.TAG).any { it.msg == "MainException:second crash" })
        shadowOf(main).idle()
        assertEquals("系统异常,请重新启动再试！", latestToast())
    }
}

package com.garneno.mdtpharmacists

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command of the README, not a test: Robolectric, as the app's host, creates
 * MdtApplication, starts the launcher activity, follows each screen the app starts and prints
 * which one is in front.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("[host] application ${app.javaClass.name} created")
        val screens = mutableListOf<Activity>()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (next != null && screens.size < 20) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            println("[host] starting ${screen.name}")
            screens += Robolectric.buildActivity(screen, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            next = shadowOf(app).nextStartedActivity
            val front = screens.lastOrNull { !it.isFinishing && !it.isDestroyed }
            println("[host] in front: ${front?.javaClass?.name ?: "no screen"}")
        }
    }
}

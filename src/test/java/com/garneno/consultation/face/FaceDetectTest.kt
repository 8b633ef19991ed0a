/*
 * Tests the face-capture activity twice: once with the camera granted and once with it denied. The
 * face config is loaded from the app's assets first, because the activity reads it on start. With
 * the camera granted, the screen finishes on its own with RESULT_OK and "timeout" false, and
 * FaceResultUtils holds a Base64 PNG that is 480 pixels wide. With the camera denied, the screen
 * stays open until 15 seconds of looper time pass, then finishes with "timeout" true.
 */
package com.garneno.consultation.face

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import com.garneno.mdtpharmacists.FreshApp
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FaceDetectTest {
    @get:Rule
    val fresh = FreshApp()

    @Test
    fun theCaptureScreenReturnsTheBestImageOrATimeout() {
        val app = RuntimeEnvironment.getApplication()
        // the quality settings ship with the app (assets), so the SDK gets its config
        assertTrue(FaceConfigManager.getInstance().setFaceConfig(app, 0))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val captured = Robolectric.buildActivity(FaceDetectImpActivity::class.java).setup().get()
        // Runs the posted detection work so the capture can finish inside this test.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(captured.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(captured).resultCode)
        assertFalse(shadowOf(captured).resultIntent.getBooleanExtra("timeout", true))
        // The result is Base64 text; decoding it and measuring the bitmap proves a real image came
        // back, not just a flag.
        val png = Base64.decode(FaceResultUtils.getInstance().faceResult, Base64.DEFAULT)
        assertEquals(480, BitmapFactory.decodeByteArray(png, 0, png.size).width)

        // no camera: nothing is detected until the 15 s the config allows
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val waiting = Robolectric.buildActivity(FaceDetectImpActivity::class.java).setup().get()
        // Fourteen seconds is one short of the config's limit, so the screen must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertFalse(waiting.isFinishing)
        // The fifteenth second reaches the limit and the screen finishes with the timeout flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waiting.isFinishing)
        assertTrue(shadowOf(waiting).resultIntent.getBooleanExtra("timeout", false))
    }
}

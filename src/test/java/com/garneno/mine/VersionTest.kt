/*
 * Drives VersionActivity against the backend's release. The screen shows the installed version;
 * once the check answers, an arrow marks a newer release or a label marks the newest.
 * allowDownloadAndInstall must run before the screen opens and sets up storage permission, package
 * installs and free space under the external cache directory. The tests then tap the update row
 * and follow either the install intent, the download dropped on close, or the permission dialogs.
 */
package com.garneno.mine

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Release
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.dialogShows
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.tapInDialog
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class VersionTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(VersionActivity::class.java).setup().get()

    /** Storage granted, installs from this source allowed, room on the disk. */
    private fun allowDownloadAndInstall() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Registers 1000 blocks, all free and available, for the external cache directory where
        // the package is saved below, so the free-space check finds room.
        ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
    }

    @Test
    fun theCurrentVersionThenTheNewOneDownloadedAndInstalled() {
        allowDownloadAndInstall()
        val version = open()
        val screen = version.mBinding
        assertEquals("V1.3.3", screen.tvVersionName.text.toString())
        // The arrow shows, and the newest label stays hidden, once the check has found a release
        // newer than 1.3.3.
        waitUntil { screen.ivVersionArr.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.tvVersionNewest.visibility)

        assertTrue(screen.rclVersionUpdate.performClick())
        // The download finishes off the main thread, so the wait polls until installation is
        // requested; peek leaves the intent queued for the next line.
        waitUntil { shadowOf(version).peekNextStartedActivityForResult() != null }
        val install = shadowOf(version).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The package is handed over as a content URI from the app's FileProvider authority.
        assertEquals("com.garneno.mdtpharmacists.fileprovider", install.data!!.authority)
        val apk = File(app.externalCacheDir, "jzt_mdtpharmacists_android_1.4.0.apk")
        // The file must really be the backend's package: its release.txt entry starts with the app
        // name and the offered version, 1.4.0.
        assertTrue(ZipFile(apk).use { it.getInputStream(it.getEntry("release.txt")).reader().readText() }.startsWith("mdtpharmacists 1.4.0"))
    }

    @Test
    fun closingTheScreenStopsItsDownload() {
        allowDownloadAndInstall()
        val controller = Robolectric.buildActivity(VersionActivity::class.java).setup()
        val version = controller.get()
        waitUntil { version.mBinding.ivVersionArr.visibility == View.VISIBLE }
        // the backend answers once the screen is closed
        synchronized(FreshApp.backend) {
            version.mBinding.rclVersionUpdate.performClick()
            waitUntil { dialogShows("正在下载...") }
            controller.pause().stop().destroy()
        }
        // About two seconds of main-looper runs (40 × 50 ms) let the held-back reply arrive and
        // any callback it posts run after destroy.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(dialogShows("正在下载..."))
        assertNull(shadowOf(version).nextStartedActivityForResult)
    }

    @Test
    fun atTheLatestVersionNothingIsOffered() {
        // The backend now offers the installed version, 1.3.3, so the check finds nothing newer.
        FreshApp.backend.state.release = Release("1.3.3", "1.3.3", "当前版本")
        val version = open()
        waitUntil { version.mBinding.tvVersionNewest.visibility == View.VISIBLE }
        assertEquals(View.GONE, version.mBinding.ivVersionArr.visibility)
        version.mBinding.rclVersionUpdate.performClick()
        // The tap shows no storage rationale and starts nothing.
        assertFalse(dialogShows("权限说明"))
        assertNull(shadowOf(version).nextStartedActivityForResult)
    }

    @Test
    fun decliningTheStorageRationaleEndsInTheSettingsHint() {
        // No permissions are granted in this test, so the tap leads to the storage rationale
        // first.
        val screen = open().mBinding
        waitUntil { screen.ivVersionArr.visibility == View.VISIBLE }
        screen.rclVersionUpdate.performClick()
        assertTrue(dialogShows("需要您的存储授权，用于提供下载更新包的功能服务。"))
        // Declining opens a second dialog, and acknowledging it ends in a toast pointing to the
        // app settings.
        assertTrue(tapInDialog("取消"))
        assertTrue(dialogShows("无法获取【存储】权限"))
        assertTrue(tapInDialog("好的"))
        assertEquals("请前往应用设置中打开相关权限", latestToast())
    }
}

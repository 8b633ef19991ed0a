/*
 * Drives the profile screen, MineActivity, against the local backend. signIn, which SignTest in
 * the same package also uses, registers a token with both the backend and AccountManager and then
 * waits for the profile to load, so screens opened after it see a signed-in pharmacist. Each test
 * opens a fresh MineActivity, taps one entry and reads the Intent the application recorded, or the
 * toast or dialog the tap showed.
 */
package com.garneno.mine

import android.Manifest
import android.content.Intent
import android.view.View
import com.garneno.consultation.main.PharmacistsViewModel
import com.garneno.dataservice.browser.H5Activity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.utils.AccountManager
import com.garneno.login.LoginActivity
import com.garneno.mdtpharmacists.FreshApp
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
import org.robolectric.shadows.ShadowDialog

/** Signs [loginId] in as login does and loads the profile as the home screen does. */
fun signIn(loginId: String = "zhangsan") {
    // single throws unless exactly one seeded account has this login id, so a wrong id fails here
    // rather than later as an empty profile.
    val account = FreshApp.backend.state.accounts.single { it.loginId == loginId }
    // The same token goes into the backend's token table and into AccountManager, so the app's
    // later requests carry a token the backend maps to this account.
    FreshApp.backend.state.tokens["token-$loginId"] = account
    AccountManager.getInstance().saveAccountInfo(LoginModel("token-$loginId", account.pharmacistId))
    PharmacistsViewModel().getInfo()
    // getInfo answers asynchronously; waitUntil keeps running the main looper until the name is
    // stored, so the profile is in AccountManager before any screen opens.
    waitUntil { AccountManager.getInstance().getPharmacistName().isNotEmpty() }
}

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup takes the activity through create, start and resume, so its views exist and its first
     * requests have been sent when it returns.
     */
    private fun open() = Robolectric.buildActivity(MineActivity::class.java).setup().get()

    /** Taps [entry] and returns the screen it started. */
    private fun tap(entry: View): Intent {
        assertTrue(entry.performClick())
        // Each tap's Intent is taken off the application's queue, so taps must be read once each
        // and in order.
        return shadowOf(app).nextStartedActivity
    }

    private fun assertPage(page: Intent, url: String, title: String) {
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertEquals(url, page.getStringExtra("url"))
        assertEquals(title, page.getStringExtra("title"))
    }

    @Test
    fun theHeaderAndTheEntriesToSignVersionPrivacyAndAgreement() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open().mBinding
        // Name and institution come from the profile that signIn loaded for the seeded zhangsan
        // account.
        assertEquals("Hi, 张三 药师", screen.tvPharmacistName.text.toString())
        assertEquals("云桥大药房", screen.tvInstitutionName.text.toString())
        assertEquals("v1.3.3", screen.tvVersion.text.toString())
        // The face-collection entry appears only after the face-status answer, so the test waits
        // for it before tapping entries.
        waitUntil { screen.tvFaceCollection.visibility == View.VISIBLE }

        assertEquals(SignActivity::class.java.name, tap(screen.tvSign).component!!.className)
        assertEquals(VersionActivity::class.java.name, tap(screen.clVersion).component!!.className)
        assertPage(tap(screen.tvAgreement), ServerConfig.h5UrlPrivacy, "青禾药师隐私政策")
        assertPage(tap(screen.tvPrivacyAgreement), ServerConfig.h5UrlAgreement, "青禾药师服务协议")
    }

    @Test
    fun faceCollectionStopsWhereTheFaceLicenceIsRefused() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val mine = open()
        waitUntil { mine.mBinding.tvFaceCollection.visibility == View.VISIBLE }
        // With CAMERA and storage granted, the tap goes past the permission checks to the licence
        // step.
        assertTrue(mine.mBinding.tvFaceCollection.performClick())
        // the stand-in's licence server refuses: no camera screen, and the loading dialog is gone
        assertNull(shadowOf(mine).nextStartedActivityForResult)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun contactUsOpensTheChatAsThePharmacistOrAsksToSignInAgain() {
        // Without signIn no account is saved, so the tap only toasts. open() also sends the
        // face-status request that the wait below depends on.
        assertTrue(open().mBinding.tvContactUs.performClick())
        assertEquals("药师登录信息异常，请重新登录", latestToast())
        // the signed-out screen's face-status call gets a 401, which logs out and opens login
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The expected URL carries zhangsan's pharmacist id, 1001, twice (visitorId
        // android_pharmacist1001 and loginId:1001) and the name 张三 as nickName, compared as
        // unescaped text.
        signIn()
        val chat = tap(open().mBinding.tvContactUs)
        assertPage(chat, "${ServerConfig.h5UrlContactUs}?accountId=${ServerConfig.contactUsH5AccountId}" +
            "&chatId=${ServerConfig.contactUsH5ChatId}&visitorId=android_pharmacist1001&nickName=张三" +
            "&businessParam=loginType:3,loginId:1001,platform:3", "在线客服")
    }

    @Test
    fun loggingOutAfterConfirmingClearsTheAccountAndOpensLogin() {
        signIn()
        assertTrue(open().mBinding.ivLogout.performClick())
        // Finds the confirm button in the dialog the logout tap opened; false would mean no
        // showing dialog has it.
        assertTrue(tapInDialog("确认"))
        assertNull(AccountManager.getInstance().getToken())
        // After logout the token reads as null and the pharmacist name as an empty string.
        assertEquals("", AccountManager.getInstance().getPharmacistName())
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Masking with both flags passes only if NEW_TASK and CLEAR_TASK are each set, whatever
        // other flags the app adds, so login replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

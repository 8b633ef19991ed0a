/*
 * Tests the pharmacist home screen, PharmacistsMainActivity, against the backend in FreshApp. It
 * covers the dashboard counts, the online/offline slider, the CA and licence dialogs, the entries
 * to other screens, the auto-sign reminders, the update flow and the notification prompt. home()
 * registers a token with the backend and saves it in AccountManager before the activity is built.
 * It then waits for the header name and the on-call status, so each test acts on a loaded screen.
 * slide() sends raw MotionEvents to the drag view, and tests read results from the backend state,
 * toasts, dialogs and started intents. Several tests call home() more than once, so a later screen
 * sees what an earlier one wrote to the local cache.
 */
package com.garneno.consultation.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import backend.Prescription
import backend.Release
import com.garneno.commmanager.LocalCacheManager
import com.garneno.consultation.auditrecords.AuditRecordsActivity
import com.garneno.consultation.casign.CaSignActivity
import com.garneno.consultation.prescription.PrescriptionReviewActivity
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztbase.widget.slidetoggle.JztSeekBar
import com.garneno.jztdialog.R
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.dialogShows
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.tapInDialog
import com.garneno.mdtpharmacists.waitUntil
import com.garneno.mine.MineActivity
import com.garneno.mine.SignActivity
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = FreshApp.backend.state
    /**
     * single fails the test unless exactly one seeded account has the login id.
     */
    private fun account(loginId: String) = state.accounts.single { it.loginId == loginId }
    /**
     * Takes the next started intent off the application's list, so repeated calls each see a new
     * start.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity

    /** Signs [loginId] in as login does and opens home once its header and on-call status are in. */
    private fun home(loginId: String = "zhangsan"): PharmacistsMainActivity {
        // The backend and the local account store are both filled before setup(), so the screen's
        // first requests carry a token the backend maps to this account.
        state.tokens["token-$loginId"] = account(loginId)
        AccountManager.getInstance().saveAccountInfo(LoginModel("token-$loginId", account(loginId).pharmacistId))
        val home = Robolectric.buildActivity(PharmacistsMainActivity::class.java).setup().get()
        // A non-null isSuccess on the status state means the on-call status request has answered.
        waitUntil { home.mBinding.tvPharmacistName.text.isNotEmpty() && home.model().uiStatusState.value.isSuccess != null }
        return home
    }

    /**
     * ViewModelProvider keyed on the activity returns the same PharmacistsViewModel instance the
     * screen itself uses.
     */
    private fun PharmacistsMainActivity.model() = ViewModelProvider(this)[PharmacistsViewModel::class.java]

    /** Drags the slider's thumb to the right (online) or left (offline) end and lets go. */
    private fun slide(home: PharmacistsMainActivity, right: Boolean) {
        val drag = home.mBinding.drag
        // x positions are thumb centres. The right target is the drag width minus half the thumb
        // and the left target is half the thumb; for a 300-wide drag and a 40-wide thumb, that
        // gives 280 and 20.
        val half = home.mBinding.ivDrag.width / 2f
        val from = home.mBinding.ivDrag.left + half
        val to = if (right) drag.width - half else half
        val t = SystemClock.uptimeMillis()
        // Down, a move through the midpoint, a move to the end, then up. All events share one
        // timestamp, which is enough for a drag.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2,
            MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, x) ->
            drag.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, drag.height / 2f, 0))
        }
    }

    @Test
    fun dashboardShowsTodaysCountsAndTheHeaderAndRefreshesTheWaitingCount() {
        val screen = home().mBinding
        waitUntil { screen.tvAuditNum.text.toString() == "待审处方2" }
        // Order is electronic qualified, electronic unqualified, paper qualified, paper
        // unqualified.
        assertEquals(listOf("1", "1", "1", "0"), listOf(screen.tvElectronicTodayQualifiedNum,
            screen.tvElectronicTodayUnqualifiedNum, screen.tvPaperTodayQualifiedNum,
            screen.tvPaperTodayUnqualifiedNum).map { it.text.toString() })
        assertEquals("待签处方1", screen.tvCaSignNum.text.toString())
        assertEquals("Hi, 张三 药师", screen.tvPharmacistName.text.toString())
        assertEquals("云桥大药房", screen.tvInstitutionName.text.toString())
        assertEquals("右滑上线", screen.tvSlideRight.text.toString())

        // A new pending prescription plus 60 seconds of looper time lets the screen's periodic
        // refresh run, so the waiting count goes from 2 to 3.
        state.prescriptions += Prescription("RX1007", "AA1007", 5007, "1001", 1, "云桥大药房", LocalDateTime.now(), 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        waitUntil { screen.tvAuditNum.text.toString() == "待审处方3" }
    }

    @Test
    fun slidingRightGoesOnlineAndLeftOffline() {
        val home = home()
        slide(home, right = true)
        waitUntil { latestToast() == "张三药师已上线，祝您工作顺利！" }
        // The backend records 1 for pharmacist 1001 after going online and 3 after going offline.
        assertEquals(1, state.onCall["1001"])
        assertEquals(100, home.mBinding.seekBar.progress)

        slide(home, right = false)
        waitUntil { latestToast() == "张三药师已离线，好好休息哦！" }
        assertEquals(3, state.onCall["1001"])
        assertEquals(0, home.mBinding.seekBar.progress)
    }

    @Test
    fun theSliderBarTakesAPressOnItsThumbOnly() {
        // padded 40 each side, a 20 wide thumb is drawn from 30 to 50 at progress 0
        val bar = JztSeekBar(app)
        bar.setPadding(40, 0, 40, 0)
        bar.thumb = GradientDrawable().apply { setSize(20, 20) }
        bar.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 320, 48)
        // Returns whether the bar took the press: 45 lies in the thumb's 30 to 50 span, and 10
        // lies outside it.
        val press = { x: Float -> bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 24f, 0)) }
        assertTrue(press(45f))
        assertFalse(press(10f))
    }

    @Test
    fun goingOnlineWithoutCaShowsItsDialogsAndAnExpiredCertificateIsRefused() {
        val zhang = account("zhangsan")
        // With no certificate expiry, sliding right still sets on-call to 1, but the not-certified
        // dialog comes up and its button opens SignActivity.
        zhang.caCertExpiry = null
        slide(home(), right = true)
        waitUntil { dialogShows("您尚未完成CA认证，请尽快完成CA认证") }
        assertTrue(tapInDialog("去认证"))
        assertEquals(SignActivity::class.java.name, nextScreen().component!!.className)
        assertEquals(1, state.onCall["1001"])

        // Each case first resets the pharmacist to offline so the slide again asks to go online.
        state.onCall["1001"] = 3
        zhang.caCertExpiry = LocalDate.now().plusDays(30)
        // A valid certificate with the person not synced gives the dialog that names that reason.
        zhang.caPersonSynced = false
        slide(home(), right = true)
        waitUntil { dialogShows("原因：人员同步不成功") }
        assertTrue(tapInDialog("我知道了"))

        state.onCall["1001"] = 3
        zhang.caCertExpiry = LocalDate.now().minusDays(1)
        val refused = home()
        slide(refused, right = true)
        waitUntil { dialogShows("您的CA认证已于${zhang.caCertExpiry}过期") }
        // Half a second lets the thumb return; progress 0 and on-call still 3 show that the
        // expired certificate kept the pharmacist offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, refused.mBinding.seekBar.progress)
        assertEquals(3, state.onCall["1001"])
        assertTrue(tapInDialog("去认证"))
        assertEquals(SignActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun theEntriesOpenMineReviewRecordsAndCaSign() {
        val screen = home().mBinding
        val entries = listOf(screen.ivPerson to MineActivity::class.java, screen.tvSetting to MineActivity::class.java,
            screen.clPrescriptionAudit to PrescriptionReviewActivity::class.java,
            screen.clPrescriptionRecord to AuditRecordsActivity::class.java, screen.clCaSign to CaSignActivity::class.java)
        // Each entry must start its own screen, and nextScreen removes it so the next entry is
        // checked on its own.
        for ((entry, screenClass) in entries) {
            assertTrue(entry.performClick())
            assertEquals(screenClass.name, nextScreen().component!!.className)
        }
    }

    @Test
    fun anUnauthorizedPharmacistIsAskedToAuthorizeTheESignature() {
        // With this account state the screen asks for the e-signature authorization; confirming
        // makes the backend set autoAuthTag to 1.
        account("lisi").apply { licenseEndDate = null; autoSignFrom = LocalDateTime.now() }
        home("lisi")
        waitUntil { dialogShows("请授权开通电子签名自动签服务") }
        assertTrue(tapInDialog("确认开启授权"))
        waitUntil { account("lisi").autoAuthTag == 1 }
    }

    @Test
    fun autoSignRemindersForZeroAndOneDayLeftShowOnceADay() {
        val zhang = account("zhangsan")
        // With auto-sign off, the screen prompts; the dialog's auto-sign button turns it on at the
        // backend.
        zhang.autoSignFrom = null
        home()
        waitUntil { dialogShows("您暂未开启处方自动签名服务") }
        assertTrue(tapInDialog("自动签名"))
        waitUntil { zhang.autoSignFrom != null }

        // Starting 2 days and 1 hour ago gives residueDay 1. A reminder was already shown today,
        // so no expiry dialog appears.
        zhang.autoSignFrom = LocalDateTime.now().minusDays(2).minusHours(1)
        val sameDay = home()
        waitUntil { sameDay.model().uiSignState.value.isSuccess?.residueDay == 1 }
        assertFalse(dialogShows("天后过期"))

        // Backdating the cached "today" makes the next home screen treat this as a new day, so the
        // one-day reminder shows again.
        LocalCacheManager.getInstance().put("today", LocalDate.now().minusDays(1).toString())
        home()
        waitUntil { dialogShows("您的处方自动签名服务将在1天后过期") }
        assertTrue(tapInDialog("续期3天"))
        // Renewing restarts autoSignFrom at about now.
        waitUntil { zhang.autoSignFrom!!.isAfter(LocalDateTime.now().minusMinutes(1)) }
    }

    @Test
    fun licenceExpiryShowsTheBannerWithDaysLeftOrPastAndADialog() {
        val zhang = account("zhangsan")
        // An end date 20 days ahead gives the banner with the day count and a dialog naming the
        // date.
        zhang.licenseEndDate = LocalDate.now().plusDays(20)
        val soon = home().mBinding
        waitUntil { soon.clRegisterStatus.visibility == View.VISIBLE }
        assertEquals("您的药师还有20天到期，请再次注册，并联系客服提交注册证图片", soon.tvRegisterStatus.text.toString())
        assertTrue(dialogShows("您的药师注册证将于${zhang.licenseEndDate}到期"))

        // A date in the past switches the banner to the expired text.
        zhang.licenseEndDate = LocalDate.now().minusDays(1)
        val past = home().mBinding
        waitUntil { past.tvRegisterStatus.text.toString() == "您的药师已到期，请再次注册，并联系客服提交注册证图片" }
        assertTrue(dialogShows("您的药师注册证已于${zhang.licenseEndDate}到期"))
    }

    @Test
    fun theCustomerServiceSheetDialsTheNumberTapped() {
        account("zhangsan").licenseEndDate = LocalDate.now().plusDays(5)
        val home = home()
        waitUntil { home.mBinding.clRegisterStatus.visibility == View.VISIBLE }
        assertTrue(home.mBinding.tvRegisterStatus.performClick())
        // Tapping the number in the customer-service sheet starts ACTION_DIAL with a tel: URI for
        // that number.
        assertTrue(tapInDialog("4001000002"))
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4001000002", dial.dataString)
    }

    @Test
    fun anUpdateIsOfferedClosableOrForcedThenDownloadedAndInstalled() {
        // Storage permissions, the install permission and registered free space on the external
        // cache dir let the download run through to the install step.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        ShadowStatFs.registerStats(app.externalCacheDir, 1000, 1000, 1000)
        val home = home()
        waitUntil { dialogShows("V1.4.0") }
        assertEquals(View.VISIBLE, upgradeDialogClose(home).visibility)
        assertTrue(tapInDialog("立即升级"))
        // The download is asynchronous; the install intent is started for a result once the file
        // is saved.
        waitUntil { shadowOf(home).peekNextStartedActivityForResult() != null }
        val install = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.garneno.mdtpharmacists.fileprovider", install.data!!.authority)
        val apk = File(app.externalCacheDir, "jzt_mdtpharmacists_android_1.4.0.apk")
        // The saved APK is a zip whose release.txt starts with the version, which shows the served
        // package was written under the versioned name.
        assertTrue(ZipFile(apk).use { it.getInputStream(it.getEntry("release.txt")).reader().readText() }.startsWith("mdtpharmacists 1.4.0"))

        // With this release record, the dialog shows the text 必须升级 and has no close button.
        state.release = Release("1.4.0", "1.4.0", "必须升级")
        val forced = home()
        waitUntil { dialogShows("必须升级") }
        assertEquals(View.GONE, upgradeDialogClose(forced).visibility)
    }

    private fun upgradeDialogClose(home: PharmacistsMainActivity): View =
        (home.supportFragmentManager.findFragmentByTag("BasicPictureDialog") as DialogFragment)
            .dialog!!.findViewById(R.id.iv_picture_close)

    @Test
    fun withNotificationsOffThePromptShowsOnceADay() {
        // With app notifications disabled, the screen offers to open the notification settings.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        home()
        waitUntil { dialogShows("开通消息提醒") }
        assertTrue(tapInDialog("去开通"))
        val settings = nextScreen()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("com.garneno.mdtpharmacists", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        val again = home()
        // Waiting for the update check lets the second screen finish its start-up dialogs, so a
        // missing prompt means it was shown once today already.
        waitUntil { again.updateViewModel.uiState.value.isSuccess != null }
        assertFalse(dialogShows("开通消息提醒"))
    }
}

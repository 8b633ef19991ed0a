/*
 * Covers push handling: binding the registration id for a signed-in account, counting arriving
 * notifications, and opening one with and without a token. The tests call PushReceiver's callbacks
 * directly with NotificationMessage objects. They then read the badge count from PushManager and
 * the shown notifications from Robolectric's NotificationManager shadow.
 */
package com.garneno.jztjpush

import android.app.NotificationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.modulmanager.PushManager
import com.garneno.dataservice.repository.Repository
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataservice.utils.FlowBus
import com.garneno.jztcgi.BaseResult
import com.garneno.login.LoginActivity
import com.garneno.login.util.AESUtil
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.consultation.prescription.PrescriptionReviewActivity
import com.garneno.mdtpharmacists.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun initPushAsTheSplashDoes() {
        // Runs before each test, so PushManager has PushHelper as its implementation and push is
        // initialised before any test uses it.
        PushManager.init(PushHelper.getInstance())
        PushManager.getInstance().initJPush(app, false)
    }

    @Test
    fun bindUploadsTheRegistrationIdForTheSignedInPharmacist() {
        // Signs in through Repository, so the saved account is the one the backend returned.
        val login = runBlocking { Repository.instance.login("lisi", AESUtil.encrypt("Bb123456"), "1").first() }
        AccountManager.getInstance().saveAccountInfo((login as BaseResult.Success).data)
        PushManager.getInstance().bindJPush()
        // Binding completes asynchronously. Its outcome is read from the cached bind state, where
        // -1 means nothing is stored yet.
        waitUntil { LocalCacheManager.getInstance().getInt(PushHelper.PUSH_BIND_STATE, -1) == PushHelper.BIND_SUCCESS }
        // The backend records device ids per pharmacist id, "1002" for this account.
        assertEquals(setOf(JPushInterface.getRegistrationID(app)), FreshApp.backend.state.pushDevices["1002"])
    }

    @Test
    fun arrivingNotificationsRefreshTheListsAndCountTheBadge() {
        // The bare activity only serves as the lifecycle owner for the FlowBus subscription.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val posted = mutableListOf<Int>()
        FlowBus.with<Int>("reviewed").register(screen) { posted += it }
        repeat(2) { PushReceiver().onNotifyMessageArrived(app, NotificationMessage()) }
        shadowOf(Looper.getMainLooper()).idle()
        // Each arrival posts 1 on "reviewed" and raises the count. One notification stays shown,
        // its number following the count, which is 2 after two arrivals.
        assertEquals(listOf(1, 1), posted)
        assertEquals(2, PushManager.getInstance().getPushCount())
        assertEquals(2, notifications.single().number)
    }

    @Test
    fun openingOneShowsTheReviewListOrLogsOutWithoutAToken() {
        // The extras are an empty "{}"; with no saved token, opening leads to the login screen.
        val opened = NotificationMessage().apply { notificationExtras = "{}" }
        PushReceiver().onNotifyMessageOpened(app, opened)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        AccountManager.getInstance().saveAccountInfo(LoginModel("token", "1001"))
        // A count of 3 shows that opening resets it to 0 and removes the shown notifications.
        PushManager.getInstance().updatePushCount(3)
        PushReceiver().onNotifyMessageOpened(app, opened)
        assertEquals(PrescriptionReviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(0, PushManager.getInstance().getPushCount())
        assertTrue(notifications.isEmpty())
    }
}

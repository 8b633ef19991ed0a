/*
 * Robolectric tests of the CA signing screen, run against the backend held in FreshApp. Each test
 * opens CaSignActivity as a signed-in user and uses waitUntil to wait for the asynchronous loads.
 * It then acts on views and checks both the screen and the backend's records in
 * FreshApp.backend.state. The tab helpers read tab 0 (to sign) and tab 1 (signed) as lists of
 * prescription ids. The tests start from the seeded rows: RX1003 waits to be signed, while RX1005
 * and RX1006 are already signed.
 */
package com.garneno.consultation.casign

import android.os.Looper
import android.view.View
import backend.Prescription
import com.garneno.consultation.R
import com.garneno.consultation.loadMore
import com.garneno.consultation.openSignedIn
import com.garneno.consultation.prescription.PrescriptionDetailActivity
import com.garneno.consultation.tabAdapter
import com.garneno.consultation.tabRow
import com.garneno.consultation.tabRows
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.dialogShows
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.tapInDialog
import com.garneno.mdtpharmacists.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CaSignTest {
    @get:Rule
    val fresh = FreshApp()

    /**
     * A getter rather than a stored value, so each read goes to whatever backend the rule holds at
     * that moment.
     */
    private val state get() = FreshApp.backend.state

    /**
     * Opens the screen by its route as a signed-in user and returns the built activity.
     */
    private fun open() = openSignedIn("/auditrecords/CaSignActivity", CaSignActivity::class.java).get()

    @Test
    fun toSignAndSignedListsASignedRowMovesOverAndARowOpensTheDetailToSign() {
        val screen = open()
        waitUntil { screen.tabRows(0) == listOf("RX1003") }
        // Paging to the signed tab is what makes its list show, so the wait below runs after the
        // switch.
        screen.mBinding.viewPager.currentItem = 1
        waitUntil { screen.tabRows(1) == listOf("RX1005", "RX1006") }
        // Rows that are already signed hide their sign button.
        assertEquals(View.GONE, screen.tabRow(1, 0).findViewById<View>(R.id.tv_view_sign).visibility)

        screen.mBinding.viewPager.currentItem = 0
        screen.tabRow(0, 0).findViewById<View>(R.id.tv_view).performClick()
        // The row's view button starts the detail screen; the intent is taken off the
        // application's list of started activities.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PrescriptionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("AA1003", detail.getStringExtra("auditApplicationId"))
        // mPageSource 1 opens the detail in the sign-list mode, which PrescriptionDetailTest shows
        // by its visible sign bar.
        assertEquals(1, detail.getIntExtra("mPageSource", 0))

        screen.tabRow(0, 0).findViewById<View>(R.id.tv_view_sign).performClick()
        waitUntil { latestToast() == "签名成功" }
        assertEquals(20, state.prescriptions.single { it.prescriptionId == "RX1003" }.signStatus)
        // both lists reload
        waitUntil { screen.tabRows(1) == listOf("RX1003", "RX1005", "RX1006") && screen.tabAdapter(0)!!.hasEmptyView() }
        // After both lists reload, the to-sign tab has no rows and shows its empty view rather
        // than a stale row.
        assertTrue(screen.tabRows(0).isEmpty())
    }

    /** Taps the switch and answers "是" to [question]. */
    private fun toggle(screen: CaSignActivity, question: String) {
        // performClick returns true only when a click listener handled the tap, so this also
        // proves the switch is wired.
        assertTrue(screen.mBinding.switchAutoSignService.performClick())
        assertTrue(dialogShows(question))
        assertTrue(tapInDialog("是"))
    }

    @Test
    fun theAutoSignSwitchTurnsOffAndOnAndEachFailureFlipsItBack() {
        // The first seeded account, whose autoSignFrom on the backend is what the switch turns on
        // and off.
        val zhang = state.accounts[0]
        val screen = open()
        val switch = screen.mBinding.switchAutoSignService
        val days = screen.mBinding.tvAutoSignDay
        waitUntil { switch.isChecked }
        assertEquals("剩余天数：3天", days.text.toString())

        toggle(screen, "是否关闭自动签名服务")
        waitUntil { zhang.autoSignFrom == null && days.visibility == View.GONE }
        // a second success, equal to the first: delivered as well
        toggle(screen, "是否开启自动签名服务")
        waitUntil { zhang.autoSignFrom != null && days.visibility == View.VISIBLE }

        // With the backend down, every toggle fails and the switch must return to on; repeating it
        // checks that a second, identical failure is also delivered.
        state.up = false
        repeat(2) {
            toggle(screen, "是否关闭自动签名服务")
            waitUntil { switch.isChecked }
        }
    }

    @Test
    fun theToSignListPagesByTwentyToItsEnd() {
        // Twenty new to-sign rows plus the seeded RX1003 make 21, so a first page of 20 is
        // followed by a page of 1.
        val today = LocalDate.now().atStartOfDay()
        repeat(20) {
            state.prescriptions += Prescription("RX%04d".format(3000 + it), "AA${3000 + it}", 6000 + it, "1001", 1,
                "云桥大药房", today.minusDays(1), 2, today, 10)
        }
        val screen = open()
        waitUntil { screen.tabRows(0).size == 20 }
        screen.loadMore(0)
        // Advances the main looper's clock by a second so delayed load-more work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { screen.tabRows(0).size == 21 }
        // The one footer is the end-of-list footer, added once the last page came back short.
        assertEquals(1, screen.tabAdapter(0)!!.footerLayoutCount) // "没有更多了"
    }
}

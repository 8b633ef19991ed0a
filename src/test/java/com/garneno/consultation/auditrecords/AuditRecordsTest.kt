/*
 * Runs Robolectric tests of the audit records screen against the records held in
 * FreshApp.backend.state. Each test signs in and opens the screen through openSignedIn, then
 * drives it as a user would, by picking dates in the dialog, typing a keyword, switching pages and
 * tapping rows. waitUntil polls until each tab's list shows the expected prescription ids. The
 * counts in the tab titles are checked against those rows.
 */
package com.garneno.consultation.auditrecords

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import backend.Prescription
import com.garneno.consultation.R
import com.garneno.consultation.loadMore
import com.garneno.consultation.openSignedIn
import com.garneno.consultation.prescription.PrescriptionDetailActivity
import com.garneno.consultation.tabAdapter
import com.garneno.consultation.tabRow
import com.garneno.consultation.tabRows
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.latestToast
import com.garneno.mdtpharmacists.tapInDialog
import com.garneno.mdtpharmacists.views
import com.garneno.mdtpharmacists.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AuditRecordsTest {
    @get:Rule
    val fresh = FreshApp()

    /**
     * screen keeps the ActivityController so that a test can recreate the activity; open returns
     * just the activity.
     */
    private fun screen() = openSignedIn("/auditrecords/AuditRecordsActivity", AuditRecordsActivity::class.java)
    private fun open() = screen().get()
    /**
     * Reads the custom TextViews of the first two tabs, for example ["合格 2", "不合格 1"]. A tab
     * without a custom view fails the cast.
     */
    private fun AuditRecordsActivity.tabs() = (0..1).map { (mBinding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }

    /** Picks [date] in the picker [label] opens, turning its wheels as a user does, and confirms. */
    private fun pick(label: View, date: LocalDate) {
        label.performClick()
        // The dialog's NumberPickers are taken in view-tree order and paired with year, month and
        // day. zip stops at the shorter list, so a dialog with fewer wheels gets only the first
        // values.
        val wheels = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<NumberPicker>()
        for ((wheel, value) in wheels.zip(listOf(date.year, date.monthValue, date.dayOfMonth))) {
            wheel.value = value
            // Setting value does not fire the change listener, so the test calls the listener
            // itself, with 0 as the old value, for the screen to see each new wheel value.
            shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, 0, value)
        }
        assertTrue(tapInDialog("确定"))
    }

    @Test
    fun tabsCountTheRangeAndPharmacyFilterAndARecordOpensItsDetail() {
        val screen = open()
        // today's audits: two passed, one not
        waitUntil { screen.tabRows(0) == listOf("RX1003", "RX1005") }
        assertEquals(listOf("合格 2", "不合格 1"), screen.tabs())

        // Three days back brings in one more passed audit, so the first tab grows from 2 rows to
        // 3.
        pick(screen.mBinding.tvStartDate, LocalDate.now().minusDays(3))
        waitUntil { screen.tabRows(0).size == 3 }
        assertEquals("合格 3", screen.tabs()[0])

        // typed a while after the screen opened, searched once typing pauses for 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.mBinding.etKeyword.setText("康宁")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The keyword leaves no passed audit and keeps the single failed one. A tab with no rows
        // shows its title with no count.
        waitUntil { screen.tabs() == listOf("合格", "不合格 1") }
        assertTrue(screen.tabRows(0).isEmpty() && screen.tabAdapter(0)!!.hasEmptyView())

        screen.mBinding.viewPager.currentItem = 1
        waitUntil { screen.tabRows(1) == listOf("RX1004") }
        val row = screen.tabRow(1, 0)
        assertEquals("未处理", row.findViewById<TextView>(R.id.tv_prescription_state).text.toString())
        row.findViewById<View>(R.id.tv_view).performClick()
        // Tapping the row's view button starts PrescriptionDetailActivity, and the extras carry
        // that record's audit application id and application type.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PrescriptionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("AA1004", detail.getStringExtra("auditApplicationId"))
        assertEquals(3, detail.getIntExtra("applicationType", 0))
    }

    @Test
    fun aRangeOverThirtyDaysIsRefused() {
        val screen = open()
        waitUntil { screen.tabRows(0).size == 2 }
        // 31 days back is over the limit, so the screen shows the toast and keeps startDate at
        // today. 30 days back is still accepted and loads the third passed row.
        pick(screen.mBinding.tvStartDate, LocalDate.now().minusDays(31))
        assertEquals("只能查询30天内的数据", latestToast())
        assertEquals(LocalDate.now().toString(), screen.startDate)

        pick(screen.mBinding.tvStartDate, LocalDate.now().minusDays(30))
        waitUntil { screen.tabRows(0).size == 3 }
    }

    @Test
    fun afterARecreationANewRangeReloadsTheShownList() {
        val controller = screen()
        waitUntil { controller.get().tabRows(0).size == 2 }
        // recreate builds a new activity instance. The later date pick has to reload the list of
        // that new instance.
        val screen = controller.recreate().get()
        waitUntil { screen.tabRows(0).size == 2 }
        pick(screen.mBinding.tvStartDate, LocalDate.now().minusDays(3))
        waitUntil { screen.tabRows(0).size == 3 }
    }

    @Test
    fun theListPagesByTwentyToItsEnd() {
        val today = LocalDate.now().atStartOfDay()
        repeat(20) {
            // Adds twenty passed records, RX3000 to RX3019, to the two from today, making 22. The
            // first page shows 20, and loading more brings in the last 2.
            FreshApp.backend.state.prescriptions += Prescription("RX%04d".format(3000 + it), "AA${3000 + it}", 6000 + it,
                "1001", 1, "云桥大药房", today.minusDays(1), 2, today)
        }
        val screen = open()
        waitUntil { screen.tabRows(0).size == 20 }
        assertEquals("合格 22", screen.tabs()[0])
        screen.loadMore(0)
        // Idling a second lets the load-more request and its list update run before polling
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { screen.tabRows(0).size == 22 }
        assertEquals(1, screen.tabAdapter(0)!!.footerLayoutCount) // "没有更多了"
    }
}

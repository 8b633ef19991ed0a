/*
 * Drives the prescription review screen under Robolectric. Each test changes the prescriptions in
 * FreshApp.backend's state, signs in, opens the screen by its route and waits on the adapter's
 * rows. The first test chains paging, refresh, sorting and opening a detail, so each step starts
 * from the rows the previous step left.
 */
package com.garneno.consultation.prescription

import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Prescription
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garneno.consultation.R
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.model.PrescriptionList
import com.garneno.dataservice.utils.AccountManager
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
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ReviewListTest {
    @get:Rule
    val fresh = FreshApp()

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = FreshApp.backend.state

    /** zhangsan signed in; the review list opened by its route, as the home entry and a push do. */
    private fun open(): PrescriptionReviewActivity {
        // The token is first mapped to the backend's first account, so requests carrying it are
        // accepted, and is then saved on the device with id "1001".
        state.tokens["token-z"] = state.accounts[0]
        AccountManager.getInstance().saveAccountInfo(LoginModel("token-z", "1001"))
        ARouter.getInstance().build("/consultation/PrescriptionReviewActivity").navigation()
        // Routing under Robolectric only records the intent; nextStartedActivity takes it off the
        // queue, and the activity is built from it.
        return Robolectric.buildActivity(PrescriptionReviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun PrescriptionReviewActivity.adapter() = mBinding.list.adapter as BaseQuickAdapter<*, *>
    private fun PrescriptionReviewActivity.rows() = adapter().data.map { (it as PrescriptionList).prescriptionId }

    /**
     * The id's last four characters must be digits, because they are parsed into the third
     * argument ("RX3000" gives 3000). "A" plus the id is what the detail intent later carries.
     */
    private fun pending(id: String, arrived: LocalDateTime, due: LocalDateTime) =
        Prescription(id, "A$id", id.takeLast(4).toInt(), "1001", 1, "云桥大药房", arrived, 1, deadline = due)

    @Test
    fun loadsPagesOfTwentySortsAndOpensARow() {
        val now = LocalDateTime.now()
        // 20 more, arriving before the seeded two, due after them
        repeat(20) { state.prescriptions += pending("RX%04d".format(3000 + it), now.minusDays(2).plusMinutes(it.toLong()), now.plusDays(2)) }
        val screen = open()
        // Twenty rows make a page, so two of the 22 wait for the next load.
        waitUntil { screen.rows().size == 20 }
        // by deadline: the seeded paper prescription is due first
        assertEquals(listOf("RX1002", "RX1001", "RX3000"), screen.rows().take(3))

        screen.mBinding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { screen.rows().size == 22 }
        assertEquals(1, screen.adapter().footerLayoutCount) // "没有更多了"

        // This prescription is added after the last page. Refreshing reloads page one, so the list
        // is back to 20 rows without the footer.
        state.prescriptions += pending("RX3999", now, now.plusDays(3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.mBinding.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { screen.rows().size == 20 && screen.adapter().footerLayoutCount == 0 }

        // the sort popup covers the label, where it is on screen; the other order reloads the list
        screen.mBinding.tvSort.performClick()
        val popup = shadowOf(app).latestPopupWindow
        val at = IntArray(2).also { screen.mBinding.tvSort.getLocationInWindow(it) }
        val params = popup.contentView.rootView.layoutParams as WindowManager.LayoutParams
        // The popup's root layout params hold where it was shown, and they must equal the label's
        // window position.
        assertEquals(at.toList(), listOf(params.x, params.y))
        val options = popup.contentView as RecyclerView
        // The list is laid out by hand so that its view holders exist for
        // findViewHolderForAdapterPosition.
        options.measure(0, 0)
        options.layout(0, 0, 600, 400)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("申请时间正序", screen.mBinding.tvSort.text.toString())
        // RX3000 arrived earliest, before the seeded two, so it heads this order.
        waitUntil { screen.rows().first() == "RX3000" }
        // the new rows are laid out on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        screen.mBinding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_review).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(PrescriptionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("ARX3000", detail.getStringExtra("auditApplicationId"))
        assertEquals(1, detail.getIntExtra("applicationType", 0))
    }

    @Test
    fun anEmptyListLooksAgainEveryThirtySeconds() {
        // Removing every status-1 prescription leaves the list empty.
        state.prescriptions.removeAll { it.status == 1 }
        val screen = open()
        waitUntil { screen.adapter().hasEmptyView() }
        state.prescriptions += pending("RX3001", LocalDateTime.now(), LocalDateTime.now().plusDays(1))
        // Thirty seconds of main-looper time alone, with no gesture, must bring in the new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { screen.rows() == listOf("RX3001") }
    }
}

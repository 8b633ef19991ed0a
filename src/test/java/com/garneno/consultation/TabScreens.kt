package com.garneno.consultation

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.model.PrescriptionList
import com.garneno.dataservice.utils.AccountManager
import com.garneno.mdtpharmacists.FreshApp
import com.garneno.mdtpharmacists.rows
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** zhangsan signed in as login leaves it; [route] opened as the home entry does, its screen built. */
fun <T : Activity> openSignedIn(route: String, screen: Class<T>): ActivityController<T> {
    val state = FreshApp.backend.state
    state.tokens["token-z"] = state.accounts[0]
    AccountManager.getInstance().saveAccountInfo(LoginModel("token-z", "1001"))
    ARouter.getInstance().build(route).navigation()
    return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
}

/** The view of tab [tab]'s list fragment (ViewPager2 tags it "f<tab>"), once the pager has made it. */
private fun FragmentActivity.tab(tab: Int): View? = supportFragmentManager.findFragmentByTag("f$tab")?.view

fun FragmentActivity.tabAdapter(tab: Int) = tab(tab)?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? BaseQuickAdapter<*, *>

/** The prescription ids the list of tab [tab] shows. */
fun FragmentActivity.tabRows(tab: Int) = tabAdapter(tab)?.data.orEmpty().map { (it as PrescriptionList).prescriptionId }

/** The laid-out row [index] of tab [tab]'s list. */
fun FragmentActivity.tabRow(tab: Int, index: Int) = tab(tab)!!.findViewById<RecyclerView>(R.id.recyclerView).rows()[index]

/** Pulls tab [tab]'s list up for its next page. */
fun FragmentActivity.loadMore(tab: Int) = tab(tab)!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()

/*
 * Hosts two CA sign list tabs and a switch for the automatic signing service. At startup,
 * getOpenAutoSignDay loads the initial state. Its result arrives on uiSignState and sets the
 * switch and the remaining-days label. Clicking the switch asks for confirmation, and confirming
 * calls switchAutoSign. Its result arrives on uiOpenSignState, which shows a loading dialog while
 * pending and then updates or reverts the switch. So the user flips the switch first, and the code
 * puts it back when the dialog is declined or the request reports an error.
 */
package com.garneno.consultation.casign

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.commmanager.BasicDialogManager
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityCaSignBinding
import com.garneno.consultation.main.PharmacistsViewModel
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.utils.lastClickTime
import kotlinx.coroutines.launch

class CaSignActivity: PharmacistsBaseActivity<ActivityCaSignBinding>(){
    /**
     * Shared view model that supplies both state flows collected in initCustomizeObserve, and runs
     * the load and toggle requests.
     */
    val mViewModel: PharmacistsViewModel by viewModels()
    /**
     * Assigned in initView before it is attached to the pager, so reading it earlier throws.
     */
    private lateinit var  pagerAdapter: TabPagerAdapter

    /**
     * Tab titles looked up by pager position, so they must keep the same order and count as the
     * fragment list built in initView.
     */
    private val titles: ArrayList<String> by lazy { arrayListOf("待签列表","已签列表") }

    override fun setBindingView(): Int = R.layout.activity_ca_sign

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener {
            finish()
        }
        // The fragments are built once here, and their order decides which titled tab each one
        // sits under.
        val fs:List<CaSignListFragment> = listOf(
            CaSignListFragment.newInstance(10),
            CaSignListFragment.newInstance(20)
        )

        pagerAdapter = TabPagerAdapter(this, fs)
        mBinding.viewPager.adapter = pagerAdapter
        // Each tab inflates a custom layout whose root is cast to TextView, so that cast fails if
        // the layout's root view changes.
        TabLayoutMediator(
            mBinding.tabLayout,mBinding.viewPager
        ){ tab,position ->
            tab.setCustomView(R.layout.item_audit_records_tab)
            val customView = tab.customView as TextView
            customView.text = titles[position]
        }.attach()

        mBinding.viewPager.setCurrentItem(0)
        mBinding.switchAutoSignService.setOnClickListener {
            // Ignore repeated clicks within 800 ms, except on checkable views
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable){
                it.lastClickTime = currentTimeMillis
                (it as SwitchMaterial).let {switch ->
                    if (switch.isChecked){
                        showAutoSignServiceDialog(1){
                            mViewModel.switchAutoSign(1)
                        }
                    } else {
                        showAutoSignServiceDialog(2){
                            mViewModel.switchAutoSign(2)
                        }
                    }
                }
            }
        }
        initCustomizeObserve()
    }

    private fun initCustomizeObserve(){
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it continues until the activity is destroyed.
            mViewModel.uiOpenSignState.collect{uiState ->
                if (uiState.isLoading){
                    showDialog(false)
                } else{
                    dismissDialog()
                }
                // On success the label follows the switch's current checked state, not any data
                // carried by the result.
                uiState.isSuccess?.let {
                    if (mBinding.switchAutoSignService.isChecked){
                        mBinding.tvAutoSignDay.visibility = View.VISIBLE
                        mBinding.tvAutoSignDay.text = "剩余天数：3天"
                    } else {
                        mBinding.tvAutoSignDay.visibility = View.GONE
                    }
                }
                uiState.isError?.let {
                    // On error the user's toggle is undone, so the switch goes back to its state
                    // before the click.
                    mBinding.switchAutoSignService.isChecked = !mBinding.switchAutoSignService.isChecked
                    if (it.isNotEmpty()){
                        ToastUtils.showShort(it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.uiSignState.collect{uis ->
                uis.isSuccess?.let {
                    // residueDay drives both the switch and the label: 0 unchecks the switch and
                    // hides the label, while 5, for example, checks it and shows 5 days.
                    mBinding.switchAutoSignService.isChecked = if (it.residueDay == 0) {
                        mBinding.tvAutoSignDay.visibility = View.GONE
                        false
                    } else {
                        mBinding.tvAutoSignDay.visibility = View.VISIBLE
                        mBinding.tvAutoSignDay.text = "剩余天数：${it.residueDay}天"
                        true
                    }
                }
                // Empty error messages show no toast, and unlike the toggle flow, errors here
                // leave the switch as it is.
                uis.isError?.let {
                    if (it.isNotEmpty()){
                        ToastUtils.showShort(it)
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.getOpenAutoSignDay()
    }

    override suspend fun initObserve() {

    }

    /**
     * Type 1 words the prompt as turning the service on, and any other value as turning it off.
     * The dialog cannot be cancelled, so the user must pick a button: positive runs block,
     * negative reverts the user's toggle.
     */
    fun showAutoSignServiceDialog(type:Int,block:()->Unit){
        BasicDialogManager.getInstance().showBasicDialog(context = this, title = "确认提示",primaryContent = "是否${if (type == 1) "开启" else "关闭"}自动签名服务", negativeText = "否", positiveText="是", cancelable = false, doNegative = {
            mBinding.switchAutoSignService.isChecked = !mBinding.switchAutoSignService.isChecked
        }, doPositive = {
            block()
        })
    }

    /**
     * Hands back the pre-built fragment instances by position instead of creating new ones, and
     * getItem returns that same instance.
     */
    class TabPagerAdapter(activity: FragmentActivity, private val fragments: List<CaSignListFragment>) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
        fun getItem(position: Int): Fragment = fragments[position]
    }
}

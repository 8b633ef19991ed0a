/*
 * Lets the user pick a date range and a pharmacy keyword, then shows audit records in two tabs,
 * each backed by its own AuditRecordListFragment. The activity implements IAuditRecord, so the
 * current query is read from its pharmacyName, startDate and endDate properties. Date picks go
 * through checkDate, which commits the range only when it is valid. A keyword is committed either
 * by the IME search key or by debounced typing. Every committed change calls search, which reloads
 * the visible tab and flags the other tab for a refresh; setCount then writes the totals into the
 * tab labels.
 */
package com.garneno.consultation.auditrecords

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.commmanager.PickerManager
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityAuditRecordsBinding
import com.garneno.dataservice.base.PharmacistsBaseActivity
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class AuditRecordsActivity : PharmacistsBaseActivity<ActivityAuditRecordsBinding>(),
    IAuditRecord {

    /**
     * These can only be written inside this class, so other readers of IAuditRecord see the query
     * but cannot change it.
     */
    override var pharmacyName: String = ""
        private set
    /**
     * Both dates start as today in yyyy-MM-dd format, and later change only when checkDate accepts
     * the range shown in the date views.
     */
    override var startDate: String = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        private set
    override var endDate: String = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        private set

    /**
     * Holds the raw keyword text; its initial empty value also reaches the collector once, where
     * isFirst discards it.
     */
    private val _etState = MutableStateFlow("")
    private var isFirst = true

    private var pagerAdapter: TabPagerAdapter? = null
    private val titles: ArrayList<String> by lazy { arrayListOf("合格", "不合格") }

    override fun setBindingView(): Int {
        return R.layout.activity_audit_records
    }

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.tvStartDate.setOnClickListener {
            // maxDate of today blocks future dates, and the picker opens on the date currently
            // displayed.
            PickerManager.getInstance().showDatePicker(this,
                maxDate = TimeUtils.date2String(Date(), "yyyy-MM-dd"),
                currDate = mBinding.tvStartDate.text.toString(),
                title = "开始时间") { _, date ->
                mBinding.tvStartDate.text = date
                checkDate()
            }
        }
        mBinding.tvEndDate.setOnClickListener {
            PickerManager.getInstance().showDatePicker(this,
                maxDate = TimeUtils.date2String(Date(), "yyyy-MM-dd"),
                currDate = mBinding.tvEndDate.text.toString(),
                title = "结束时间") { _, date ->
                mBinding.tvEndDate.text = date
                checkDate()
            }
        }

        // The search key commits the trimmed keyword at once instead of waiting for the debounce.
        mBinding.etKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pharmacyName = mBinding.etKeyword.text?.trim()?.toString().orEmpty()
                hideSoftInputClearFocus()
                search()
                return@setOnEditorActionListener true
            }
            false
        }


        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, is pushed to the debounced collector
                // in initObserve.
                _etState.value = s?.toString() ?: ""
            }
        })


        // Order must match titles and setCount: position 0 lists state 2 and position 1 lists
        // state 3.
        val fragments = listOf(
            AuditRecordListFragment.newInstance(2),
            AuditRecordListFragment.newInstance(3)
        )
        pagerAdapter = TabPagerAdapter(this, fragments)
        mBinding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.item_audit_records_tab)
            (tab.customView as TextView).text = titles[position]
        }.attach()

        mBinding.viewPager.setCurrentItem(0)

    }

    /**
     * Parses both displayed dates and rejects ranges that are reversed or longer than 30 days. For
     * example, 31 days apart gives 2678400000 ms and is rejected, while exactly 30 days equals the
     * limit and passes. On rejection it returns before the startDate and endDate properties are
     * updated or search runs.
     */
    fun checkDate(){
        val calendar1 = Calendar.getInstance()
        calendar1.time = TimeUtils.string2Date(mBinding.tvStartDate.text.toString(), "yyyy-MM-dd")
        val calendar2 = Calendar.getInstance()
        calendar2.time = TimeUtils.string2Date(mBinding.tvEndDate.text.toString(), "yyyy-MM-dd")
        val timeDistance = calendar2.timeInMillis - calendar1.timeInMillis
        // 30 days in milliseconds
        if(timeDistance > 2592000000L || timeDistance < 0){
            ToastUtils.showShort("只能查询30天内的数据")
            return
        }
        startDate = mBinding.tvStartDate.text.toString()
        endDate = mBinding.tvEndDate.text.toString()
        search()
    }

    override fun initData() {
        mBinding.tvStartDate.text = startDate
        mBinding.tvEndDate.text = endDate
    }

    @OptIn(FlowPreview::class)
    override suspend fun initObserve() {
        // Text must stay unchanged for 500 ms before it is collected, so a burst of typing
        // triggers a single search.
        _etState.debounce(500)
            .collect {
                // skip the initial empty value of the state flow
                if (isFirst) {
                    isFirst = false
                } else {
                    pharmacyName = mBinding.etKeyword.text?.trim()?.toString().orEmpty()
                    search()
                }
            }
    }


    /**
     * Only the visible fragment reloads now; the other one gets needRefresh so it can reload later
     * instead of querying while hidden.
     */
    private fun search() {
        (pagerAdapter?.getItem(mBinding.viewPager.currentItem) as? AuditRecordListFragment)?.initData()
        (pagerAdapter?.getItem(if (mBinding.viewPager.currentItem == 0) 1 else 0) as? AuditRecordListFragment)?.needRefresh = true
    }

    /**
     * Tab 0 gets the pass total and tab 1 the fail total, matching the fragment order.
     */
    override fun setCount(totalPass: Int, totalNotPass: Int) {
        (mBinding.tabLayout.getTabAt(0)?.customView as? TextView)?.text =
            "合格" + formatCount(totalPass)
        (mBinding.tabLayout.getTabAt(1)?.customView as? TextView)?.text =
            "不合格" + formatCount(totalNotPass)
    }

    /**
     * For example, 150 gives " 99+", 5 gives " 5", and 0 or a negative count gives "" so the label
     * shows only the title.
     */
    private fun formatCount(count: Int): String {
        return when {
            count > 99 -> " 99+"
            count > 0 -> " $count"
            else -> {
                ""
            }
        }
    }

    /**
     * Keeps the fragment list so search can reach the pages, and getItem prefers the fragment
     * manager's tagged instance.
     */
    class TabPagerAdapter(private val activity: FragmentActivity, private val fragments: List<AuditRecordListFragment>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
        // after a recreation the pager shows the fragments it restored (tagged "f<position>"), not these
        fun getItem(position: Int): Fragment = activity.supportFragmentManager.findFragmentByTag("f$position") ?: fragments[position]
    }


}

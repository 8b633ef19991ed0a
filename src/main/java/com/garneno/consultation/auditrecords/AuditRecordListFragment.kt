/*
 * Shows a paged list of audit records for one state value, loading pages through
 * AuditRecordsViewModel with the hosting activity (cast to IAuditRecord) passed in. initView reads
 * the state argument, wires pull-to-refresh and load-more, and starts collecting uiState. initData
 * clears the adapter and requests a refreshed load; onResume repeats this only while needRefresh
 * is true. Each emitted page state drives the loading dialog, the list contents, the empty, error
 * and end-of-list views, and the pass/not-pass counts sent back to the activity.
 */
package com.garneno.consultation.auditrecords

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.consultation.R
import com.garneno.consultation.databinding.FragmentAuditRecordsBinding
import com.garneno.consultation.databinding.ItemAuditRecordBinding
import com.garneno.consultation.util.DateUtil
import com.garneno.dataservice.model.PrescriptionList
import com.garneno.dataservice.utils.EmptyViewUtil
import com.garneno.jztbase.BaseFragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuditRecordListFragment :
    BaseFragment<FragmentAuditRecordsBinding>(R.layout.fragment_audit_records) {

    /**
     * Footer shown when no more pages remain and the list holds at least one item.
     */
    private val mFooterView by lazy { layoutInflater.inflate(R.layout.item_nodata, null) }
    private val mEmptyView by lazy { EmptyViewUtil.getEmptyView(requireContext()) }
    /**
     * Tapping retry on the error view calls initData, which clears the list and loads again.
     */
    private val mErrorView by lazy { EmptyViewUtil.getNetErrorView(requireContext()) { initData() } }

    private val mAdapter = AuditRecordAdapter()
    private val viewModel: AuditRecordsViewModel by viewModels()
    /**
     * Falls back to 2 when the argument is missing; it is copied into the adapter to choose label
     * visibility.
     */
    private var state = 2
    /**
     * Public, so other code can set it true to make the next onResume reload.
     */
    var needRefresh=true

    override fun initView() {
        state = requireArguments().getInt("state", 2)
        // Refresh passes true as the second flag and load-more passes false; if the activity is
        // not an IAuditRecord, no load is requested and the spinner is not finished here.
        mBinding.refreshLayout.setOnRefreshListener {
            (activity as? IAuditRecord)?.let { viewModel.getRecords(false, true, it, state) }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            (activity as? IAuditRecord)?.let { viewModel.getRecords(false, false, it, state) }
        }
        // Set before the adapter is attached so the first bind already uses the right state.
        mAdapter.state = state
        mBinding.recyclerView.adapter = mAdapter
        initObserver()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            viewModel.uiState.collect { pageState ->
                if (pageState.isLoading) showDialog() else dismissDialog()
                pageState.isSuccess?.let { data ->
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // A refresh replaces the list and installs the empty view, so an empty result
                    // shows mEmptyView; a load-more appends, and a null list adds nothing.
                    if (pageState.isRefresh) {
                        mAdapter.setEmptyView(mEmptyView)
                        mAdapter.setList(data.list)
                    } else data.list?.let { mAdapter.addData(it) }
                    (activity as? IAuditRecord)?.setCount(data.totalPass ?: 0, data.totalNotPass ?: 0)
                }
                // Checked on every emission, including loading and error states.
                val isEnd = pageState.isEnd
                mBinding.refreshLayout.setEnableLoadMore(!isEnd)
                if (!isEnd) mAdapter.removeAllFooterView()
                else if (isEnd && mAdapter.footerLayoutCount == 0 && mAdapter.data.size > 0)
                    mAdapter.addFooterView(mFooterView)

                pageState.isError?.let { msg ->
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (pageState.isRefresh) {
                        mAdapter.setList(mutableListOf())
                        mAdapter.setEmptyView(mErrorView)
                        mAdapter.removeAllFooterView()
                    }
                    if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg)
                }
            }
        }
    }

    override fun initData() {
        // Cleared before loading, so later onResume calls skip reloading.
        needRefresh=false
        mAdapter.removeEmptyView()
        mAdapter.setList(mutableListOf())
        mAdapter.removeAllFooterView()
        (activity as? IAuditRecord)?.let { viewModel.getRecords(true, true, it, state) }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh){
            initData()
        }
    }
    override fun getStatusBarId() = 0
    private class AuditRecordAdapter :
        BaseQuickAdapter<PrescriptionList, BaseViewHolder>(R.layout.item_audit_record) {
        var state = 2

        override fun convert(helper: BaseViewHolder, item: PrescriptionList) {
            DataBindingUtil.bind<ItemAuditRecordBinding>(helper.itemView)?.apply {
                data = item
            }
            // the prescription state label is hidden for list state 2
            helper.setGone(R.id.tv_prescription_state, state == 2)
                .setGone(R.id.tv_end_time,!DateUtil.isExpire(item.endTime))
                .getView<TextView>(R.id.tv_view).setOnClickListener {
                    // Sends applicationType 0 when the item's value is null.
                    ARouter.getInstance().build("/consultation/PrescriptionDetailActivity")
                        .withString("auditApplicationId", item.auditApplicationId)
                        .withInt("applicationType", item.applicationType ?: 0)
                        .navigation()
                }
        }
    }

    companion object {
        /**
         * Use this so the state reaches initView through the arguments bundle.
         */
        fun newInstance(state: Int) =
            AuditRecordListFragment().apply {
                arguments = Bundle().apply {
                    putInt("state", state)
                }
            }
    }
}

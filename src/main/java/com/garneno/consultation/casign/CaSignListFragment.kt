/*
 * Shows a paged list of prescriptions for one signing state, loaded through CaSignViewModel and
 * drawn by a quick adapter. initView reads the state argument, wires pull-to-refresh and load-more
 * to getRecords, then starts initObserver. initObserver collects two flows: the list state feeds
 * the adapter, its empty or error view and its footer, while the sign state shows toasts. A
 * successful sign posts on the "prescription_sign" FlowBus channel, whose registration here
 * reloads the first page with a dialog. The first onResume calls initData, which clears the list
 * and requests a fresh page.
 */
package com.garneno.consultation.casign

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
import com.garneno.consultation.databinding.FragmentCaSignBinding
import com.garneno.consultation.databinding.ItemCaSignBinding
import com.garneno.dataservice.model.PrescriptionList
import com.garneno.dataservice.utils.EmptyViewUtil
import com.garneno.dataservice.utils.FlowBus
import com.garneno.jztbase.BaseFragment
import kotlinx.coroutines.launch

class CaSignListFragment : BaseFragment<FragmentCaSignBinding>(R.layout.fragment_ca_sign) {
    private val mFooterView by lazy {
        layoutInflater.inflate(R.layout.item_nodata, null)
    }
    private val mEmptyView by lazy {
        EmptyViewUtil.getEmptyView(requireContext())
    }
    private val mErrorView by lazy {
        // Tapping retry on the network-error view runs initData, so the list is cleared and
        // refetched from the first page with a dialog.
        EmptyViewUtil.getNetErrorView(requireContext()) {
            initData()
        }
    }
    private val viewModel: CaSignViewModel by viewModels()
    private val mAdapter: BaseQuickAdapter<PrescriptionList, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<PrescriptionList, BaseViewHolder>(R.layout.item_ca_sign) {
            override fun convert(holder: BaseViewHolder, item: PrescriptionList) {
                val tvView = holder.getView<TextView>(R.id.tv_view)
                tvView.setOnClickListener {
                    ARouter.getInstance()
                        .build("/consultation/PrescriptionDetailActivity")
                        .withString("auditApplicationId", item.auditApplicationId)
                        .withInt("applicationType", item.applicationType?:0)
                        .withInt("mPageSource", 1)
                        .navigation()
                }
                val tvViewSign = holder.getView<TextView>(R.id.tv_view_sign)
                tvViewSign.setOnClickListener {
                    // The sign request is sent only when interviewId is non-null; otherwise the
                    // tap does nothing.
                    item.interviewId?.let { interviewId ->
                        viewModel.sign(interviewId)
                    }
                }
                DataBindingUtil.bind<ItemCaSignBinding>(holder.itemView)?.let { binding ->
                    item.isSign = state == 20
                    binding.data = item
                }
            }
        }
    }

    override fun initView() {
        // The default of 10 applies only if newInstance was not used to set the "state" argument.
        state = requireArguments().getInt("state", 10)
        mBinding.refreshLayout.setOnRefreshListener {
            getRecords(state, true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            getRecords(state)
        }
        mBinding.recyclerView.adapter = mAdapter
        initObserver()
    }

    private fun initObserver() {
        // The listener is bound to this fragment's lifecycle and reloads page one with a dialog
        // whenever a sign succeeds.
        FlowBus.with<Int>("prescription_sign").register(this) {
            getRecords(state, true, true)
        }
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if (uiState.isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }
                uiState.isSuccess?.let {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // A refresh replaces the whole list and restores the plain empty view. A
                    // load-more appends the page, and a null list adds nothing.
                    if (uiState.isRefresh) {
                        mAdapter.setEmptyView(mEmptyView)
                        mAdapter.setList(it.list)
                    } else {
                        it.list?.let { it1 -> mAdapter.addData(it1) }
                    }
                }
                // When the last page is reached, load-more is disabled. The no-more-data footer is
                // added at most once, and only when rows exist, so an empty result shows just the
                // empty view.
                uiState.isEnd.let {
                    mBinding.refreshLayout.setEnableLoadMore(!it)
                    if (!it) {
                        mAdapter.removeAllFooterView()
                    } else if (mAdapter.footerLayoutCount == 0 && mAdapter.data.size > 0) {
                        mAdapter.addFooterView(mFooterView)
                    }
                }
                // A failed refresh empties the list and swaps in the retry view. A failed
                // load-more keeps the rows already shown, and in both cases load-more stays off
                // until a later success.
                uiState.isError?.let {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (uiState.isRefresh) {
                        mAdapter.setList(arrayListOf<PrescriptionList>())
                        mAdapter.setEmptyView(mErrorView)
                        mAdapter.removeAllFooterView()
                    }
                    if (!TextUtils.isEmpty(it)) {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.signState.collect {
                if (it.isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }
                it.isSuccess?.let {
                    // The toast and the reload broadcast happen only for a true result.
                    if (it) {
                        ToastUtils.showShort("签名成功")
                        FlowBus.with<Int>("prescription_sign").post(1)
                    }
                }
                it.isError?.let {
                    if (!TextUtils.isEmpty(it)) {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }
    }

    /**
     * Starts true so the first onResume loads data. initData clears it, so later resumes keep the
     * current list.
     */
    var needRefresh = true
    override fun initData() {
        needRefresh = false
        mAdapter.removeEmptyView()
        mAdapter.setList(arrayListOf<PrescriptionList>())
        mAdapter.removeAllFooterView()
        getRecords(state, true, true)
    }

    override fun getStatusBarId() = 0

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            initData()
        }
    }

    /**
     * With the defaults, a call is a quiet load-more that appends the next page without a dialog.
     */
    private fun getRecords(
        state: Int,
        isRefresh: Boolean = false,
        showDialog: Boolean = false
    ) {
        viewModel.getRecords(showDialog, isRefresh, state)
    }

    private var state = 10

    companion object {
        /**
         * The state is passed through the arguments Bundle rather than a constructor, so initView
         * can read it back through requireArguments.
         */
        fun newInstance(state: Int): CaSignListFragment {
            val bundle = Bundle()
            bundle.putInt("state", state)
            val fragment = CaSignListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Runs the prescription review screen: a paged list of prescriptions, a sort picker, and a slider
 * that switches the pharmacist online or offline. Taps, pulls, load-more and slider releases call
 * PrescriptionReviewViewModel. Its uiState and uiOnlineState flows are collected to fill the
 * adapter, switch empty, error and footer views, and snap the slider. While the screen is resumed,
 * a coroutine posts an "auto_refresh" event every 30 seconds. A "reviewed" event also reloads the
 * list, and both events go through the same initData path.
 */
package com.garneno.consultation.prescription

import android.util.Log
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garneno.commmanager.BasicDialogManager
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityPrescriptionReviewBinding
import com.garneno.consultation.databinding.ItemPrescriptionReviewBinding
import com.garneno.consultation.prescription.sort.Popup
import com.garneno.consultation.prescription.sort.PopupData
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.model.PrescriptionList
import com.garneno.dataservice.utils.EmptyViewUtil
import com.garneno.dataservice.utils.FlowBus
import com.garneno.jztbase.widget.emptyview.CommonEmptyView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * 处方点评
 */
class PrescriptionReviewActivity : PharmacistsBaseActivity<ActivityPrescriptionReviewBinding>() {

    /**
     * Set in onResume and cancelled in onPause, so normally only one loop runs at a time.
     */
    private var autoRefreshJob: Job? = null

    /**
     * Exactly two options; after every real change the list is swapped so the selected option sits
     * at index 0.
     */
    val mPopupData = mutableListOf(PopupData(1, "审核截至时间正序"), PopupData(2, "申请时间正序"))
    /**
     * Starts as 1 and is sent with every getData call, so refresh and load-more keep the chosen
     * order.
     */
    var mSortType = mPopupData[0].type //1审核截止时间正序，2申请时间正序
    private val mAdapter: BindingAdapter by lazy { BindingAdapter() }
    /**
     * Footer shown once the last page has arrived; inflated without a parent.
     */
    private val mFooterView: View by lazy {
        layoutInflater.inflate(
            R.layout.item_nodata,
            null
        )
    }
    private val mEmptyView: CommonEmptyView  by lazy {
        EmptyViewUtil.getEmptyView(this@PrescriptionReviewActivity)
    }
    private val mErrorView: CommonEmptyView by lazy {
        // The retry action reloads from the first page with the loading dialog shown.
        EmptyViewUtil.getNetErrorView(this@PrescriptionReviewActivity) {
            requestData(true)
        }
    }

    private val mViewModel: PrescriptionReviewViewModel by viewModels()

    override fun setBindingView(): Int =
        R.layout.activity_prescription_review

    override fun initView() {
        val binding = mBinding
        binding.viewModel = mViewModel

        binding.toolbar.setOnBackClickListener {
            finish()
        }
        binding.tvSort.setOnClickListener {
            // showAtLocation takes window coordinates, so the popup covers the label where it is
            val location = IntArray(2).also { binding.tvSort.getLocationInWindow(it) }
            Popup(this@PrescriptionReviewActivity, mPopupData) {
                // Picking the option already in use is ignored, so no request is sent.
                if (mSortType == it.type) {
                    return@Popup
                }

                binding.tvSort.text = it.text
                mSortType = it.type
                // Example: the list starts as [1, 2]; picking 2 swaps it to [2, 1], so the next
                // popup shows the current choice first.
                Collections.swap(mPopupData, 0, 1)

                requestData(true)

            }.showAtLocation(binding.tvSort, Gravity.NO_GRAVITY, location[0], location[1])
        }
        binding.list.adapter = mAdapter
        // Load-more asks for the next page, and the result is appended rather than replacing the
        // list.
        binding.refreshLayout.setOnLoadMoreListener {
            requestData(false)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes isLoading false, unlike the other callers.
            requestData(true,false)
        }
        // Maps the handle position to the online or offline look. Above 50, for example 60, it
        // shows the end icon and enables ivStart. At 50 or below it shows the start icon and
        // disables ivStart.
        binding.drag.setOnPositionChangeListener {
            when {
                it > 50 -> {
                    binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_end)
                    binding.ivStart.isEnabled = true
                    binding.seekBar.progressDrawable = resources.getDrawable(R.drawable.main_seek_bar_online_bg)
                    binding.ivSlideRight.visibility = View.GONE
                    binding.tvSlideRight.visibility = View.GONE
                    binding.ivSlideLeft.visibility = View.VISIBLE
                    binding.tvSlideLeft.visibility = View.VISIBLE
                }

                else -> {
                    binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_start)
                    binding.ivStart.isEnabled = false
                    binding.seekBar.progressDrawable = resources.getDrawable(R.drawable.main_seek_bar_offline_bg)
                    binding.ivSlideLeft.visibility = View.GONE
                    binding.tvSlideLeft.visibility = View.GONE
                }
            }
            // Under 10 the right-hand hint comes back. Between 10 and 50 it keeps whatever
            // visibility it had.
            if (it < 10) {
                if (binding.ivSlideRight.visibility == View.GONE) {
                    binding.ivSlideRight.visibility = View.VISIBLE
                    binding.tvSlideRight.visibility = View.VISIBLE
                }
            }
            binding.seekBar.progress = it
        }
        // A release at 0 requests offline, and any other value requests online. The slider is
        // corrected later by the online-state collector.
        binding.drag.setOnReleaseListener {
            when (it) {
                0 -> mViewModel.offline()
                else -> mViewModel.online()
            }
        }
        initCustomizeObserve()
    }

    /**
     * Shared by first load, the "reviewed" event and auto refresh: it reloads page one and
     * re-reads the online status.
     */
    override fun initData() {
        requestData(true)
        mViewModel.getOnlineStatus()
    }

    private fun startAutoRefresh() {
        Log.i("AutoRefresh", "开始自动刷新")
        // Tied to lifecycleScope, so the loop also ends when the activity is destroyed. The first
        // post comes 30 s after resume.
        autoRefreshJob = lifecycleScope.launch {
            //第一次延迟30秒
            delay(30000)
            while (true) {
                Log.i("AutoRefresh", "发送一次自动刷新请求")
                FlowBus.with<Int>("auto_refresh").post(1)
                delay(30000)
            }
        }
    }

    private fun stopAutoRefresh() {
        Log.i("AutoRefresh", "停止自动刷新")
        autoRefreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startAutoRefresh()
    }

    override fun onPause() {
        super.onPause()
        stopAutoRefresh()
    }


    private fun requestData(isRefresh: Boolean, isLoading: Boolean = true) {
        mViewModel.getData(isRefresh,isLoading, mSortType)
    }

    /**
     * 刷新列表逻辑
     */
    private fun initCustomizeObserve() {
        // After a review finishes elsewhere, the list and the online status are reloaded.
        FlowBus.with<Int>("reviewed").register(this@PrescriptionReviewActivity) {
            //审核完成，刷新列表
            initData()
        }
        FlowBus.with<Int>("auto_refresh").register(this@PrescriptionReviewActivity) {
            // Auto refresh runs only while the list is empty, so a filled list is not reset under
            // the user.
            if (mAdapter.data.isEmpty()) {
                Log.i("AutoRefresh", "自动刷新一次")
                initData()
            } else {
                Log.i("AutoRefresh", "自动刷新一次，但是数据不为空，不刷新")
            }
        }
        lifecycleScope.launch {
            mViewModel.uiState.collect { uiState ->
                when (uiState.isLoading) {
                    true -> {
                        showDialog(false)
                    }
                    false -> {
                        dismissDialog()
                    }
                }

                uiState.isSuccess?.let {
                    // Both indicators are stopped because either pull-to-refresh or load-more may
                    // have caused this result.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()

                    mBinding.prescription= it
                    if (uiState.isRefresh) {
                        mAdapter.setList(it.list)
                    } else {
                        it.list?.let { it1 -> mAdapter.addData(it1) }
                    }

                    if (uiState.isEnd) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        // The count check keeps repeated end-of-list results from stacking
                        // duplicate footers.
                        if (mAdapter.footerLayoutCount == 0) {
                            mAdapter.setFooterView(mFooterView)
                        }
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                        mAdapter.removeAllFooterView()
                    }
                }

                uiState.isEmpty?.let {
                    // The empty view applies only when no rows are loaded. An empty later page
                    // does not wipe rows already shown.
                    if (mAdapter.data.size == 0) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        mAdapter.setNewInstance(ArrayList())
                        mAdapter.setEmptyView(mEmptyView)
                        mAdapter.removeAllFooterView()
                    }
                }

                uiState.isError?.let {
                    // Any error disables load-more. Only a refresh error also clears the list and
                    // shows the retry view.
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (uiState.isRefresh) {
                        mAdapter.setNewInstance(ArrayList())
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
            // Handles results of online, offline and status requests, driving both the slider and
            // the dialogs.
            mViewModel.uiOnlineState.collect { uiOnlineState ->
                when (uiOnlineState.isLoading) {
                    true -> {
                        showDialog(false)

                    }
                    false -> {

                        dismissDialog()
                    }
                }
                uiOnlineState.isSuccess?.let {

                    // Result code 1 snaps the slider to the right end and 3 snaps it to the left,
                    // after 100 ms. Other codes leave it in place.
                    if (it.code == 1) {//上线成功
                        bottomBarRight(100L)
                    } else if (it.code == 3) {
                        bottomBarLeft(100L)
                    }

                    // The state's own code, not the result's code, picks the action: 301 and 302
                    // open dialogs, and anything else toasts a non-null msg.
                    when(uiOnlineState.code) {
                        //301 签章同步失败
                        301 -> { //弹框
                            showSignSyncFailDialog(it.msg)
                        }
                        //302 账号同步失败
                        302 -> { //弹框
                            showAccountSyncFailDialog(it.msg)
                        }
                        else ->  {//Toast
                            it.msg?.let {
                                ToastUtils.showShort(it)
                            }
                        }
                    }
                }

                uiOnlineState.isError?.let { error ->
                    when (mViewModel.localOnlineStatusInt) {
                        1 -> {//线上状态
                            bottomBarRight(500L)
                        }
                        3 -> {//线下状态
                            bottomBarLeft(500L)
                        }
                    }

                    when (uiOnlineState.code) {
                        303 -> {
                            //303 CA证书过期
                            showCertExpireDialog(error)
                        }
                        else -> {
                            // Errors other than 303 show a long toast unless the message is empty.
                            if (error.isNotEmpty()) {
                                ToastUtils.showLong(error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the handle by hand to the left edge and sets progress 0 with the offline look. Posting
     * on ivDrag with a delay lets the drag view finish its own handling first.
     */
    fun bottomBarLeft(delay: Long) {
        val binding = mBinding
        binding.ivDrag.postDelayed({
            binding.ivDrag.layout(0, 0, binding.ivDrag.width, binding.ivDrag.height)
            binding.seekBar.progress = 0
            binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_start)
            binding.ivStart.isEnabled = false
            binding.seekBar.progressDrawable = resources.getDrawable(R.drawable.main_seek_bar_offline_bg)
            binding.ivSlideRight.visibility = View.VISIBLE
            binding.tvSlideRight.visibility = View.VISIBLE
            binding.ivSlideLeft.visibility = View.GONE
            binding.tvSlideLeft.visibility = View.GONE
        }, delay)
    }

    /**
     * Example: with drag 600 px wide and the handle 80 px wide, the handle is laid out from 520 to
     * 600 and progress is set to 100.
     */
    fun bottomBarRight(delay: Long) {
        val binding = mBinding
        binding.ivDrag.postDelayed({
            binding.ivDrag.layout(
                binding.drag.width - binding.ivDrag.width,
                0,
                binding.drag.width,
                binding.ivDrag.height
            )
            binding.seekBar.progress = 100
            binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_end)
            binding.ivStart.isEnabled = true
            binding.seekBar.progressDrawable = resources.getDrawable(R.drawable.main_seek_bar_online_bg)
            binding.ivSlideRight.visibility = View.GONE
            binding.tvSlideRight.visibility = View.GONE
            binding.ivSlideLeft.visibility = View.VISIBLE
            binding.tvSlideLeft.visibility = View.VISIBLE
        }, delay)
    }

    /**
     * Empty; the flow collectors are started from initView through initCustomizeObserve.
     */
    override suspend fun initObserve() {

    }

    //签章同步失败弹框
    fun showSignSyncFailDialog(msg:String?) {
        // A null msg falls back to the built-in text; confirming opens the signing screen.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您尚未完成CA认证，请尽快完成CA认证，以免影响后续审方工作。",
            positiveText = "去认证",
            negativeText = "取消",
            doPositive = {
                ARouter.getInstance().build("/sign/SignActivity").navigation()
            }
        )
    }

    //账号同步失败弹框
    fun showAccountSyncFailDialog(msg:String?) {
        // Only acknowledges the message; neither button starts any action.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您尚未完成CA认证，原因：人员同步不成功。请尽快联系客服协助您完成CA认证，以免影响后续审方工作。",
            positiveText = "我知道了",
            negativeText = "取消"
        )
    }

    //CA证书过期弹框
    fun showCertExpireDialog(msg:String?) {
        // Same fallback rule; confirming opens the same signing route as the signing dialog.
        BasicDialogManager.getInstance().showBasicDialog(
            this,
            primaryContent = msg ?: "您的CA认证已过期，请更新CA认证，以免影响后续审方工作。",
            positiveText = "去认证",
            negativeText = "取消",
            doPositive = {
                ARouter.getInstance().build("/sign/SignActivity").navigation()
            }
        )
    }

    /**
     * Binds each PrescriptionList row through data binding on the item layout.
     */
    class BindingAdapter : BaseQuickAdapter<PrescriptionList, BaseViewHolder>(R.layout.item_prescription_review) {
        override fun convert(holder: BaseViewHolder, item: PrescriptionList) {
            // bind returns a nullable binding, so every access below is null-safe and is skipped
            // if binding fails.
            with(DataBindingUtil.bind<ItemPrescriptionReviewBinding>(holder.itemView)) {
                this?.viewModel = item
                this?.tvReview?.setOnClickListener {
                    ARouter.getInstance().build("/consultation/PrescriptionDetailActivity")
                        .withString("prescriptionId", item.prescriptionId)
                        .withString("auditApplicationId", item.auditApplicationId)
                        .withInt("applicationType", item.applicationType ?: 0)
                        .navigation()
                }
                // Applies the bound values at once, so a recycled row does not briefly show the
                // previous item.
                this?.executePendingBindings()
            }
        }

    }
}

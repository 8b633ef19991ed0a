/*
 * Renders the whole dashboard on the main screen. While loading it shows the activity's dialog
 * with false passed. On success it fills today's pass and fail counts for electronic and paper
 * prescriptions, plus the awaiting-review and awaiting-sign labels. It writes tvAuditNum with the
 * same text as DashboardAuditCollector, so whichever emits last sets that label.
 */
package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.model.DashboardModel
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class DashboardCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<DashboardModel>> {
    override suspend fun emit(value: BaseUiState<DashboardModel>) {
        // Any isLoading that isn't true, including null, dismisses the dialog before results are
        // applied.
        if (value.isLoading == true) {
            activity.showDialog(false)
        } else {
            activity.dismissDialog()
        }
        value.isSuccess?.let {
            activity.mBinding.apply {
                tvElectronicTodayQualifiedNum.text = it.electronicRxPassCount.toString()
                tvElectronicTodayUnqualifiedNum.text = it.electronicRxNotPassCount.toString()
                tvPaperTodayQualifiedNum.text = it.paperRxPassCount.toString()
                tvPaperTodayUnqualifiedNum.text = it.paperRxNotPassCount.toString()
                tvAuditNum.text = "待审处方${it.awaitCount}"
                // The prefix means prescriptions awaiting signature and is followed by
                // waitMockSignCount.
                tvCaSignNum.text = "待签处方${it.waitMockSignCount}"
            }
        }
        value.isError?.let {
            // Empty error strings are skipped so no blank toast appears.
            if (it.isNotEmpty()) {
                ToastUtils.showShort(it)
            }
        }
    }
}

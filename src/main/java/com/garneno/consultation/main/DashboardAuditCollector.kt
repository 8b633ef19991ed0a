/*
 * Updates only the awaiting-review prescription label from dashboard data, and ignores loading and
 * error states.
 */
package com.garneno.consultation.main

import com.garneno.dataservice.model.DashboardModel
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class DashboardAuditCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<DashboardModel>> {
    override suspend fun emit(value: BaseUiState<DashboardModel>) {
        value.isSuccess?.let {
            activity.mBinding.apply {
                // The Chinese prefix means prescriptions awaiting review and is followed by
                // awaitCount.
                tvAuditNum.text = "待审处方${it.awaitCount}"
            }
        }
    }
}

/*
 * Collects the reason list: it toggles the loading dialog and, on success, opens the failure
 * dialog with a mutable copy of the list. Errors are neither toasted nor shown.
 */
package com.garneno.consultation.prescription

import com.garneno.dataservice.model.ReasonModel
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ReasonListCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<List<ReasonModel>>> {
    override suspend fun emit(value: BaseUiState<List<ReasonModel>>) {
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        value.isSuccess?.let { list -> activity.showFailedDialog(list.toMutableList()) }
    }
}

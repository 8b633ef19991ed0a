/*
 * Collects qualification results: it toggles the loading dialog, calls the activity's
 * checkQualified again on success and toasts any non-empty error.
 */
package com.garneno.consultation.prescription

import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class QualifiedStateCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<Unit>> {
    override suspend fun emit(value: BaseUiState<Unit>) {
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        // FaceStatusCollector also calls checkQualified, so both flows lead to it.
        value.isSuccess?.let { activity.checkQualified() }
        value.isError?.let { error -> if (error.isNotEmpty()) ToastUtils.showShort(error) }
    }
}

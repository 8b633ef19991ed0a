/*
 * Collects face-collection results: it shows the activity's loading dialog while loading, toasts a
 * fixed success message on success and toasts any non-empty error text.
 */
package com.garneno.consultation.prescription

import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class FaceCollectResultCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<Unit>> {
    override suspend fun emit(value: BaseUiState<Unit>) {
        // Every non-loading emission dismisses the dialog, so both success and error close it.
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        value.isSuccess?.let { ToastUtils.showShort("人脸采集成功") }
        value.isError?.let { error -> if (error.isNotEmpty()) ToastUtils.showShort(error) }
    }
}

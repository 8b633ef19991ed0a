/*
 * Collects sign results: it shows the loading dialog with its default argument while loading. A
 * true result toasts success, posts 1 on the "prescription_sign" bus channel and reloads data. Any
 * non-empty error is toasted.
 */
package com.garneno.consultation.prescription

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.utils.FlowBus
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SignResultCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<Boolean>> {
    override suspend fun emit(value: BaseUiState<Boolean>) {
        if (value.isLoading) activity.showDialog() else activity.dismissDialog()
        value.isSuccess?.let { isSuccess ->
            if (isSuccess) {
                ToastUtils.showShort("签名成功")
                FlowBus.with<Int>("prescription_sign").post(1)
                activity.initData()
            }
        }
        value.isError?.let { error ->
            if (!TextUtils.isEmpty(error)) ToastUtils.showShort(error)
        }
    }
}

/*
 * Collects review-submission results. On success it reloads the page and posts 1 on the "reviewed"
 * bus channel. On error it toasts any message, and code 5 also posts to that channel and closes
 * the screen.
 */
package com.garneno.consultation.prescription

import android.text.TextUtils
import android.widget.Toast
import com.garneno.dataservice.utils.FlowBus
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewedStateCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<String>> {
    override suspend fun emit(value: BaseUiState<String>) {
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        value.isSuccess?.let {
            activity.initData()
            FlowBus.with<Int>("reviewed").post(1)
        }
        value.isError?.let { error ->
            if (!TextUtils.isEmpty(error)) {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
            }
            // Code 5 is checked only in the error branch, so a success never finishes the
            // activity.
            if (value.code == 5) {
                FlowBus.with<Int>("reviewed").post(1)
                activity.finish()
            }
        }
    }
}

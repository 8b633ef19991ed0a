/*
 * Collects prescription-detail results. It toggles the loading dialog and ends pull-to-refresh on
 * every emission. On success it hides the error view and passes the data to setData. On error it
 * shows the error view, with a toast when there is a message.
 */
package com.garneno.consultation.prescription

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.model.PrescriptionDetail
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

internal class PrescriptionDetailCollector(
    private val activity: PrescriptionDetailActivity
) : FlowCollector<BaseUiState<PrescriptionDetail>> {
    override suspend fun emit(value: BaseUiState<PrescriptionDetail>) {
        if (value.isLoading) activity.showDialog(false) else activity.dismissDialog()
        // finishRefresh runs on every emission, including loading, so the refresh indicator stops
        // even before data arrives.
        activity.mBinding.refreshLayout.finishRefresh()
        value.isSuccess?.let {  data ->
            activity.mBinding.vError.visibility = View.GONE
            activity.setData(data)
        }
        value.isError?.let { error ->
            activity.mBinding.vError.visibility = View.VISIBLE
            // The error view stays visible even when the message is empty and no toast appears.
            if(!TextUtils.isEmpty(error))
                ToastUtils.showShort(error)
        }
    }
}

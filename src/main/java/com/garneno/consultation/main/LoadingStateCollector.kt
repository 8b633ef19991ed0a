package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

/** Collector for loading state: toggles the loading dialog, toasts success, and on error toasts and calls bottomBarRight after a delay. */
internal class LoadingStateCollector(
    private val activity: PharmacistsMainActivity
) : FlowCollector<BaseUiState<String>> {
    /**
     * Success and error are checked independently of loading, so one state can toggle the dialog
     * and also toast.
     */
    override suspend fun emit(state: BaseUiState<String>) {
        if (state.isLoading) activity.showDialog(false) else activity.dismissDialog()
        state.isSuccess?.let { ToastUtils.showLong(it) }
        // The error is handled 500 ms later on the drag view's queue; an empty message skips both
        // the toast and bottomBarRight.
        state.isError?.let { error ->
            activity.mBinding.drag.postDelayed({
                if (error.isNotEmpty()) {
                    ToastUtils.showShort(error)
                    activity.bottomBarRight()
                }
            }, 500)
        }
    }
}

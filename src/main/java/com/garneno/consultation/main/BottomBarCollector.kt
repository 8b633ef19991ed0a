/*
 * Moves the main screen's bottom slide bar to match a status code from the state stream, and
 * toasts non-empty error text.
 */
package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class BottomBarCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<Int>> {
    override suspend fun emit(value: BaseUiState<Int>) {
        value.isSuccess?.let {
            // Only 1 moves the bar right and only 3 moves it left; any other code leaves the bar
            // where it is.
            when (it) {
                1 -> activity.bottomBarRight()
                3 -> activity.bottomBarLeft()
            }
        }
        value.isError?.let {
            if (it.isNotEmpty()) {
                ToastUtils.showShort(it)
            }
        }
    }
}

/*
 * A stateless singleton that ignores the loading and success values of a Boolean state stream and
 * only toasts its error text.
 */
package com.garneno.consultation.main

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

object ErrorToastCollector : FlowCollector<BaseUiState<Boolean>> {
    override suspend fun emit(value: BaseUiState<Boolean>) {
        value.isError?.let {
            // Empty messages are dropped here, so only real error text is shown.
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.showShort(it)
            }
        }
    }
}

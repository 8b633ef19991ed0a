/*
 * Handles the result of a sync request. It toggles the loading dialog and, on success, sends the
 * message to a sign or account dialog or a toast based on the response code. On any error it
 * slides the bottom bar back left and shows either a certificate dialog or a long toast.
 */
package com.garneno.consultation.main

import com.blankj.utilcode.util.ToastUtils
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class SyncStatusCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<String>> {
    override suspend fun emit(value: BaseUiState<String>) {
        if (value.isLoading == true) {
            activity.showDialog(false)
        } else {
            activity.dismissDialog()
        }
        value.isSuccess?.let {
            // Even on success, codes 301 and 302 open dialogs that carry the message, and every
            // other code just toasts it.
            when (value.code) {
                301 -> {
                    activity.showSignSyncFailDialog(it)
                }
                302 -> {
                    activity.showAccountSyncFailDialog(it)
                }
                else -> {
                    ToastUtils.showShort(it)
                }
            }
        }
        value.isError?.let {
            // The bar reset is posted 500 ms later on the drag view and runs for every error,
            // including code 303.
            activity.mBinding.drag.postDelayed({
                activity.bottomBarLeft()
            }, 500)
            // Code 303 shows the certificate dialog even when the message is empty, while other
            // codes toast only non-empty text using the long duration.
            if (value.code == 303) {
                activity.showCertExpireDialog(it)
            } else if (it.isNotEmpty()) {
                ToastUtils.showLong(it)
            }
        }
    }
}

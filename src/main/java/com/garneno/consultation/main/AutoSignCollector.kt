/*
 * Reacts to the auto-sign state stream for the pharmacist main screen. It shows or hides the
 * activity's loading dialog and reports errors as a toast. On success it shows a sign prompt
 * chosen by the days left, and the cached "today" value limits that prompt to once per distinct
 * currentTime.
 */
package com.garneno.consultation.main

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.model.AutoSignDay
import com.garneno.jztbase.BaseUiState
import kotlinx.coroutines.flow.FlowCollector

class AutoSignCollector(private val activity: PharmacistsMainActivity) : FlowCollector<BaseUiState<AutoSignDay>> {
    override suspend fun emit(value: BaseUiState<AutoSignDay>) {
        // A null isLoading counts as not loading, so the dialog is dismissed.
        if (value.isLoading == true) {
            activity.showDialog()
        } else {
            activity.dismissDialog()
        }
        value.isSuccess?.let {
            Log.i("TAG", "initCustObserve: "+ LocalCacheManager.getInstance().getString("today"))
            // Show the sign reminder at most once per day
            if (it.currentTime != LocalCacheManager.getInstance().getString("today")) {
                // Only 0 days left (open-sign dialog) and 1 day left (expiring-soon dialog) show
                // anything; any other count shows no prompt.
                when (it.residueDay) {
                    0 -> {
                        activity.showOpenSignDialog()
                    }
                    1 -> {
                        activity.showSignExpiringSoonDialog()
                    }
                }
            }
            // Stored even when no dialog was shown, so a later emission with the same currentTime
            // skips the prompt.
            LocalCacheManager.getInstance().put("today", it.currentTime)
        }
        value.isError?.let {
            ToastUtils.showShort(it)
        }
    }
}

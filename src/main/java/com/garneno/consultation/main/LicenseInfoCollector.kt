/*
 * Reacts to license info states from a flow. On success with a non-empty end date, it computes the
 * whole days left and shows a coloured status banner that opens the customer service dialog when
 * tapped. The deadline dialog appears once per activity, guarded by the activity's hasShowLicense
 * flag. On error, the banner is hidden.
 */
package com.garneno.consultation.main

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.garneno.dataservice.model.LicenseInfoModel
import com.garneno.jztbase.BaseUiState
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

/** Collector for license info: shows registration status banner and register deadline dialog. */
internal class LicenseInfoCollector(
    private val activity: PharmacistsMainActivity
) : FlowCollector<BaseUiState<LicenseInfoModel>> {
    override suspend fun emit(state: BaseUiState<LicenseInfoModel>) {
        state.isSuccess?.let { info ->
            if (info.licenseEndDate.isNotEmpty()) {
                var registerDays = 0
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val startDate = sdf.parse(info.licenseEndDate)?.time
                    val currentDate = sdf.parse(sdf.format(Date()))?.time
                    // Both dates are parsed at day precision, so the millisecond gap divided by
                    // 86,400,000 gives whole days. An end date of today or earlier gives 0 or less
                    // and selects the expired text.
                    registerDays = ((startDate!! - currentDate!!) / (1000 * 60 * 60 * 24)).toInt()

                    val spannableString = if (registerDays > 0) {
                        val spannable = SpannableString("您的药师还有${registerDays}天到期，请再次注册，并联系客服提交注册证图片")
                        // The span starts at index 6, just after the six-character prefix, and
                        // ends before "天到期", so only the day count is coloured.
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF696B")), 6, spannable.indexOf("天到期"),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable
                    } else {
                        SpannableString("您的药师已到期，请再次注册，并联系客服提交注册证图片")
                    }
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1E9FFF")), spannableString.indexOf("联系客服"),
                        spannableString.indexOf("提交注册证图片"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    activity.mBinding.tvRegisterStatus.text = spannableString
                    activity.mBinding.tvRegisterStatus.setOnClickListener { activity.showCustomServiceDialog() }
                    activity.mBinding.clRegisterStatus.visibility = View.VISIBLE
                } catch (e: Exception) {
                }

                // This runs even if parsing threw, in which case registerDays is still 0. The flag
                // is set before the dialog is shown.
                if (!activity.hasShowLicense) {
                    activity.hasShowLicense = true
                    activity.showRegisterDeadlineDialog(info.licenseEndDate, registerDays)
                }
            }
        }

        state.isError?.let { _ ->
            activity.mBinding.clRegisterStatus.visibility = View.GONE
        }
    }
}

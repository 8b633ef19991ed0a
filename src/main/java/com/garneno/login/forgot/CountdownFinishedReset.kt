/*
 * Re-enables the verification-code button, restores its idle label and cancels the activity's
 * countdown job, if one is set.
 */
package com.garneno.login.forgot

internal class CountdownFinishedReset(private val activity: RetrievePwdActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.tvGetVerificationCode.isEnabled = true
        activity.mBinding.tvGetVerificationCode.text = "获取验证码"
        activity.mCountdownJob?.cancel()
    }
}

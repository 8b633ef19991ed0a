/*
 * Shows the seconds left on the verification-code button while the countdown runs.
 */
package com.garneno.login.forgot

internal class CountdownTextUpdater(private val activity: RetrievePwdActivity) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        activity.mBinding.tvGetVerificationCode.text = "${seconds}秒后重新获取"
    }
}

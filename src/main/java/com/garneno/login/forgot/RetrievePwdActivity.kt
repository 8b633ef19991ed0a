/*
 * Drives the retrieve-password screen. It loads an image captcha on start and on each tap, looks
 * up the accounts tied to the phone when the code button is tapped, and checks the SMS code before
 * routing to ResetPwdActivity with loginId and phone. Network work goes through LoginViewModel
 * callbacks. After a successful send, getVerificationCode starts a countdown in lifecycleScope and
 * keeps its Job in mCountdownJob.
 */
package com.garneno.login.forgot

import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.model.RetrievePasswordAccountInfo
import com.garneno.login.LoginViewModel
import com.garneno.login.R
import com.garneno.login.databinding.ActivityRetrievePwdBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 找回密码：手机号 + 图形验证码获取短信验证码，校验通过后去设置新密码
 */
class RetrievePwdActivity : PharmacistsBaseActivity<ActivityRetrievePwdBinding>() {

    private val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class, ViewModelStoreGetter(this), DefaultViewModelFactoryGetter(this)
    )

    /** 手机号关联的账号，只用第一个 */
    var mAccounts: ArrayList<RetrievePasswordAccountInfo>? = null

    /** 获取验证码按钮上的倒计时 */
    var mCountdownJob: Job? = null

    override fun setBindingView(): Int {
        return R.layout.activity_retrieve_pwd
    }

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.ivImgVerificationCode.setOnClickListener {
            loadImgVerificationCode()
        }
        // The phone is trimmed first. What happens with the returned accounts is up to
        // AccountsLoadedHandler, which receives this activity and the binding.
        mBinding.tvGetVerificationCode.setOnClickListener {
            viewModel.getPhoneAssociationAccount(
                mBinding.etPhone.text.trim().toString(),
                AccountsLoadedHandler(this, mBinding)
            )
        }
        mBinding.tvNext.setOnClickListener {
            // If no accounts have been loaded yet, or the list is empty, loginId falls back to an
            // empty string and the check is still sent.
            val loginId = mAccounts?.firstOrNull()?.loginId ?: ""
            val phone = mBinding.etPhone.text.trim().toString()
            // Only a failed check is toasted. On success the trimmed phone and the chosen loginId
            // go along as string extras, which ResetPwdActivity reads back.
            viewModel.checkVerificationCode(loginId, phone, mBinding.etVerificationCode.text.trim().toString()) { isSuccess, message ->
                if (isSuccess) {
                    ARouter.getInstance().build("/forgot/ResetPwdActivity")
                        .withString("loginId", loginId)
                        .withString("phone", phone)
                        .navigation()
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    override fun initData() {
        loadImgVerificationCode()
    }

    private fun loadImgVerificationCode() {
        // use closes the response body after decoding, whether or not decodeStream succeeds.
        viewModel.getImgVerificationCode { body ->
            mBinding.ivImgVerificationCode.setImageBitmap(body.use { BitmapFactory.decodeStream(it.byteStream()) })
        }
    }

    /**
     * 发送短信验证码，成功后按钮倒计时60秒
     */
    fun getVerificationCode(loginId: String, phone: String, imgVerCode: String) {
        viewModel.getVerificationCode(loginId, phone, imgVerCode) { isSuccess, message ->
            ToastUtils.showShort(message)
            if (isSuccess) {
                // The flow is cold until launchIn starts it in lifecycleScope, so it is cancelled
                // with the activity's lifecycle. onCompletion fires on a normal end and on
                // cancellation alike, after onStart has disabled the button.
                mCountdownJob = flow { countDownTo(60) }
                    .onStart { runOnStart { mBinding.tvGetVerificationCode.isEnabled = false } }
                    .onCompletion { runOnFinish(CountdownFinishedReset(this@RetrievePwdActivity)) }
                    .onEach { runOnTick(it, CountdownTextUpdater(this@RetrievePwdActivity)) }
                    .launchIn(lifecycleScope)
            }
        }
    }

    override suspend fun initObserve() {
        // Collecting suspends, so this call does not return while the flow stays active.
        viewModel.uiLoadState.collect {
            if (it.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
        }
    }
}

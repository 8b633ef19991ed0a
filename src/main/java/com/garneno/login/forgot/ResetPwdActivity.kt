/*
 * Collects the new password twice and asks LoginViewModel.updatePwd to save it for the account and
 * phone handed over in the intent. The view model's callback passes back a success flag and a
 * message, and the message is toasted in every case. On success the activity routes back to the
 * login screen and finishes. initObserve shows a dialog while the view model reports loading.
 */
package com.garneno.login.forgot

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.login.LoginViewModel
import com.garneno.login.R
import com.garneno.login.databinding.ActivityResetPwdBinding

/**
 * 设置新密码：账号和手机号由找回密码页带来（extras loginId、phone），保存后回到登录页
 */
class ResetPwdActivity : PharmacistsBaseActivity<ActivityResetPwdBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_reset_pwd
    }

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.tvConfirm.setOnClickListener {
            // Missing extras become empty strings, and both passwords are passed exactly as typed,
            // without trimming.
            viewModel.updatePwd(
                intent.getStringExtra("loginId") ?: "",
                intent.getStringExtra("phone") ?: "",
                mBinding.etPwd.text.toString(),
                mBinding.etPwdConfirm.text.toString()
            ) { isSuccess, message ->
                ToastUtils.showShort(message)
                if (isSuccess) {
                    // 回到登录页，找回密码的两个页面一并关闭
                    ARouter.getInstance().build("/login/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                    finish()
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * Suspends while collecting uiLoadState, and each emission shows or hides the loading dialog.
     */
    override suspend fun initObserve() {
        viewModel.uiLoadState.collect {
            if (it.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
        }
    }
}

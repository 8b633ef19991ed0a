/*
 * Runs the pharmacist login screen and sends the account and password to LoginViewModel. The two
 * text watchers apply one shared rule: the login button is enabled and fully opaque only while
 * both fields hold text. initData sets the disabled starting state, because the watchers react
 * only to later edits. initObserve collects uiState from the view model. It shows a progress
 * dialog while loading and toasts errors. On success it stores the account, clears the BJCASDK
 * certificate, opens the main screen and closes this one.
 */
package com.garneno.login

import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.dataservice.base.PharmacistsBaseActivity
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.utils.AccountManager
import com.garneno.dataservice.utils.lastClickTime
import com.garneno.login.databinding.ActivityLoginBinding

class LoginActivity : PharmacistsBaseActivity<ActivityLoginBinding>() {

    /**
     * Obtained through the viewModels delegate, so it is created on first use and kept across
     * configuration changes of this activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun setBindingView(): Int {

        return R.layout.activity_login
    }

    override fun initView() {

        val activityRootView = mBinding.content
        // Runs on every layout pass and guesses the keyboard state from sizes. It adds the status
        // bar height to the visible frame height and compares the sum with the root height. For
        // example, a 2200 px frame plus an 80 px status bar against a 2280 px root gives 0, so the
        // logo shows. If the frame shrinks to 1400 px while the root stays at 2280 px, the
        // difference is -800 and the logo is hidden.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            //計算屏幕高度
            val rectangle = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            val contentViewTop = rectangle.height()
            val StatusBarHeight =
                resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
            val contentViewTopH = contentViewTop + StatusBarHeight
            val heightDiff =
                contentViewTopH - activityRootView.height //屏幕高度和根部測量高度
            if (heightDiff == 0) { //收起系統鍵盤(根據經驗)
                mBinding.logo.visibility = View.VISIBLE
            } else { //開起系統鍵盤(根據經驗)
                mBinding.logo.visibility = View.GONE
            }
        }
        mBinding.logo.setOnClickListener {

        }
        mBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Reads the field rather than s. The button state also depends on the password
                // field, and the password watcher applies the same rule in the opposite direction.
                if (TextUtils.isEmpty(mBinding.etAccount.text)) {
                    mBinding.ivAccountClear.visibility = View.INVISIBLE
                    mBinding.ivLogin.alpha = 0.4f
                    mBinding.ivLogin.isEnabled = false
                } else {
                    mBinding.ivAccountClear.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(mBinding.etPwd.text)) {
                        mBinding.ivLogin.alpha = 0.4f
                        mBinding.ivLogin.isEnabled = false
                    } else {
                        mBinding.ivLogin.alpha = 1f
                        mBinding.ivLogin.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(mBinding.etPwd.text)) {
                    mBinding.ivPwdClear.visibility = View.INVISIBLE
                    mBinding.ivLogin.alpha = 0.4f
                    mBinding.ivLogin.isEnabled = false
                } else {
                    mBinding.ivPwdClear.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(mBinding.etAccount.text)) {
                        mBinding.ivLogin.alpha = 0.4f
                        mBinding.ivLogin.isEnabled = false
                    } else {
                        mBinding.ivLogin.alpha = 1f
                        mBinding.ivLogin.isEnabled = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.ivAccountClear.setOnClickListener {
            // Setting empty text fires the account watcher, which hides this clear icon and
            // disables login.
            mBinding.etAccount.setText("")
        }
        mBinding.ivPwdClear.setOnClickListener {
            mBinding.etPwd.setText("")
        }
        mBinding.ivLogin.setOnClickListener {
            // With either field empty nothing happens, matching the disabled state the watchers
            // keep.
            if (StringUtils.isEmpty(mBinding.etAccount.text.toString()) || StringUtils.isEmpty(
                    mBinding.etPwd.text.toString()
                )
            ) {

            } else {
                viewModel.login(mBinding.etAccount.text.toString(), mBinding.etPwd.text.toString())
            }
        }
        mBinding.ivPwdVisibility.setOnClickListener {//密码显示事件
            // Both sides are shared singleton instances, so equal strings mean the password is
            // masked. This branch unmasks it and swaps the icon; the other branch masks it again.
            if (mBinding.etPwd.transformationMethod.toString() == PasswordTransformationMethod.getInstance()
                    .toString()
            ) {
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdVisibility.setImageResource(R.drawable.icon_show_pwd)
            } else {
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPwdVisibility.setImageResource(R.drawable.icon_hide_pwd)
            }
            // Puts the cursor after the last character once the transformation is swapped.
            mBinding.etPwd.setSelection(mBinding.etPwd.text.length)

        }
        val tvForgotPwd = mBinding.tvForgotPwd
        tvForgotPwd.setOnClickListener {//忘记密码事件
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Compares against the time stored on the view through lastClickTime. A Checkable view
            // passes regardless of the interval.
            if (currentTimeMillis - tvForgotPwd.lastClickTime > 800L || tvForgotPwd is Checkable) {
                tvForgotPwd.lastClickTime = currentTimeMillis
                ARouter.getInstance().build("/forgot/RetrievePwdActivity").navigation()
            }
        }

        mBinding.tvContactUs.setOnClickListener {
            // Joins the support page address with the account and chat ids from ServerConfig and a
            // fixed business parameter. The result opens in the routed H5 screen.
            val finalUrl =
                ServerConfig.h5UrlContactUs + "?accountId=" + ServerConfig.contactUsH5AccountId + "&chatId=" +
                        ServerConfig.contactUsH5ChatId +  "&businessParam=loginType:3,platform:3"

            ARouter.getInstance()
                .build("/browser/H5Activity")
                .withString(
                    "url",
                    finalUrl
                )
                .withString(
                    "title",
                    "在线客服"
                )
                .navigation()
        }
    }

    override fun initData() {
        // Starts dimmed to 0.4 and disabled, since the watchers only react to later edits.
        mBinding.ivLogin.alpha = 0.4f
        mBinding.ivLogin.isEnabled = false
    }

    override suspend fun initObserve() {
        // collect suspends while the flow stays active, so nothing placed after it in this method
        // would run.
        viewModel.uiState.collect { result ->
            result.run {
                //加载框
                if (isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }

                // A non-null isSuccess carries the account info. It is saved before the main
                // screen opens, and finish removes login from the back stack.
                isSuccess?.let {
                    AccountManager.getInstance().saveAccountInfo(it)
                    BJCASDK.getInstance().clearCert(this@LoginActivity)
                    ARouter.getInstance().build("/main/PharmacistsMainActivity")
                        .navigation()
                    finish()
                }
                // Checked independently of isSuccess, so a state carrying both would store the
                // account and also show the toast.
                isError?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }
    
}

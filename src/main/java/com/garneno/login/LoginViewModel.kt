/*
 * Drives the login and password-recovery screens by turning user input into repository requests
 * and reporting outcomes back. Every method follows the same path: raise a loading flag, launch a
 * coroutine through launchOnUI, collect the repository's flow, lower the flag, then hand the
 * result on. The recovery methods report through a caller-supplied callback and the inherited
 * uiLoadState, while login alone publishes both its loading flag and its outcome through uiState.
 * The callback runs once for each value the collected flow emits.
 */
package com.garneno.login

import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.model.RetrievePasswordAccountInfo
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import com.garneno.login.util.AESUtil
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.ResponseBody

class LoginViewModel : BaseViewModel() {
    /**
     * Resolved on first access, so the shared Repository instance is not touched until a request
     * is made.
     */
    private val repository by lazy { Repository.instance }
    /**
     * Starts as BaseUiState(false), so a new observer sees an idle state before any login attempt.
     */
    private val _uiState: MutableStateFlow<BaseUiState<LoginModel>> =
        MutableStateFlow(BaseUiState(false))
    /**
     * Read-only view of _uiState, so only this class can change the login state.
     */
    val uiState: StateFlow<BaseUiState<LoginModel>> = _uiState

    fun getVerificationCode(
        loginId: String,
        phone: String,
        imgCode: String,
        block: (isSuccess: Boolean, message: String?) -> Unit
    ) {
        // Set before launching, so the loading state shows at once; each emission below resets it
        // to false before the callback runs.
        uiLoadState.value = BaseUiState(true)
        launchOnUI {
            val result = repository.getVerificationCode(loginId, phone, imgCode)
            result.collect { result ->
                uiLoadState.value = BaseUiState(false)
                when (result) {
                    is BaseResult.Success -> {
                        // On success the callback gets a fixed message rather than anything taken
                        // from the response.
                        block(true, "动态验证码发送成功")
                    }
                    is BaseResult.Error -> {
                        // Errors pass the exception's message, which may be null, with isSuccess
                        // false.
                        block(false, result.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 根据手机号码查询关联账号信息
     * @param phone 手机号码
     * @param block 查询结果callback
     */
    fun getPhoneAssociationAccount(
        phone: String,
        block: (accounts: ArrayList<RetrievePasswordAccountInfo>?) -> Unit
    ) {
        uiLoadState.value = BaseUiState(true)
        launchOnUI {
            val result = repository.getPhoneAssociationAccount(phone)
            result.collect { result ->
                uiLoadState.value = BaseUiState(false)
                when (result) {
                    is BaseResult.Success -> {
                        // Forwards the response data unchanged; the error branch passes null, so a
                        // null list tells the caller the lookup failed.
                        block(result.data)
                    }

                    is BaseResult.Error -> {
                        block(null)
                    }
                }
            }
        }
    }

    /**
     * 校验手机号码与验证码是否合法
     * @param phone 手机号
     * @param identCode 动态验证码
     * @param block 验证结果callback
     */
    fun checkVerificationCode(
        loginId: String,
        phone: String,
        identCode: String,
        block: (isSuccess: Boolean, message: String?) -> Unit
    ) {
        uiLoadState.value = BaseUiState(true)
        launchOnUI {
            val result = repository.checkVerificationCode(loginId, phone, identCode)
            result.collect { result ->
                uiLoadState.value = BaseUiState(false)
                when (result) {
                    is BaseResult.Success -> {
                        // Success carries no message; only failures supply one for display.
                        block(true, null)
                    }
                    is BaseResult.Error -> {
                        block(false, result.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 修改密码
     * @param phone 手机号
     * @param password 密码
     * @param passwordConfirm 确认密码
     * @param block 验证结果callback
     */
    fun updatePwd(
        loginId: String,
        phone: String,
        password: String,
        passwordConfirm: String,
        block: (isSuccess: Boolean, message: String?) -> Unit
    ) {
        uiLoadState.value = BaseUiState(true)
        launchOnUI {
            val result = repository.updatePwd(loginId, phone, password, passwordConfirm)
            result.collect { result ->
                uiLoadState.value = BaseUiState(false)
                when (result) {
                    is BaseResult.Success -> {
                        // Same pattern as the other callback methods, with a fixed message on
                        // success.
                        block(true, "设置成功")
                    }
                    is BaseResult.Error -> {
                        block(false, result.exception.msg)
                    }
                }
            }
        }
    }

    fun getImgVerificationCode(block: (body: ResponseBody) -> Unit) {
        uiLoadState.value = BaseUiState(true)
        launchOnUI {
            val result = repository.getImgVerificationCode()
            // The flow yields the raw body without a BaseResult wrapper, so there is no error
            // branch here and the loading flag is lowered only when a body arrives.
            result.collect { body ->
                uiLoadState.value = BaseUiState(false)
                block(body)
            }
        }
    }

    fun login(account: String, pwd: String) {
        // Login reports loading through uiState instead of uiLoadState, so screens that observe
        // only uiLoadState show no loading state for it.
        _uiState.value = BaseUiState(true)
        launchOnUI {
            // The password is encrypted with AESUtil inside the coroutine; only the encrypted
            // value is passed to the repository.
            val encryptPwd = AESUtil.encrypt(pwd)

            val loginResult = repository.login(account, encryptPwd, "1")
            loginResult.collect { result ->
                when (result) {
                    is BaseResult.Success -> {
                        // Both outcomes end with loading false: success attaches the LoginModel,
                        // while an error attaches no data and the exception's message.
                        _uiState.value = BaseUiState(false, result.data)
                    }
                    is BaseResult.Error -> {
                        _uiState.value = BaseUiState(false, null, result.exception.msg)
                    }
                }
            }
        }
    }
}

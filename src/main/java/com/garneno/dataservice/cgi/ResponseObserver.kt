/*
 * Turns suspend API calls into BaseResult values, so callers get either Success with the response
 * data or Error carrying an ApiException with a code and a user-facing message. flowApi wraps one
 * apiCall in a cold Flow that emits a single result when collected. flowApiCustom emits the raw
 * call result with no mapping. apiCall treats a response as successful by flag or code. A 401 also
 * shows a toast and logs the account out. Thrown exceptions are mapped by type to the companion's
 * codes.
 */
package com.garneno.dataservice.cgi

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztcgi.ApiException
import com.garneno.jztcgi.BaseResult
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

open class ResponseObserver {
    /**
     * api统一调用
     */
    suspend fun <T> flowApi(call: suspend () -> BaseResource<T>): Flow<BaseResult<T>> =
        flow {
            emit(
                apiCall {
                    call.invoke()
                }
            )
        }

    /**
     * api统一调用
     */
    suspend fun <T> flowApiCustom(call: suspend () -> T): Flow<T> =
        flow {
            emit(
                call.invoke()
            )
        }

    suspend fun <T> apiCall(call: suspend () -> BaseResource<T>): BaseResult<T> {
        return try {
            val apiResponse = call.invoke()
            // Either signal is enough: a response with success false but code 0 still yields
            // Success.
            if (apiResponse.success || apiResponse.code == 0) {
                BaseResult.Success(apiResponse.data)
            } else {
                // The toast and logout happen before the Error is returned, so callers still
                // receive the 401 as an ordinary Error.
                if (401 == apiResponse.code) {
                    apiResponse.message?.let { ToastUtils.showShort(it) }
                    // 退出登录
                    AccountManager.getInstance().logout()
                }
                // This keeps the Error message from being empty: code 500 with message "" becomes
                // Error(500, "未知错误!").
                if (apiResponse.message.isEmpty()) {
                    apiResponse.message = "未知错误!"
                }
                BaseResult.Error(ApiException(apiResponse.code, apiResponse.message))
            }
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
            // HttpException keeps its HTTP status, for example 404, as the ApiException code.
            if (e is HttpException) {
                BaseResult.Error(ApiException(e.code(), "网络错误!"))
            } else if (e is SocketTimeoutException) {
                BaseResult.Error(ApiException(TIME_OUT_EXCEPTION, "网络连接超时!"))
            } else if (e is MalformedURLException) {
                BaseResult.Error(ApiException(MALFORMED_URL_EXCEPTION, "请求地址错误!"))
            } else if (e is UnknownHostException) {
                BaseResult.Error(ApiException(UN_KNOW_HOST_EXCEPTION, "请检查网络!"))
            } else if (e is JsonSyntaxException) {
                BaseResult.Error(ApiException(JSON_EXCEPTION, "数据解析出错!"))
            } else if (e is JsonParseException) {
                BaseResult.Error(ApiException(JSON_EXCEPTION, "数据解析出错!"))
            } else if (e is CancellationException) {
                BaseResult.Error(ApiException(JOB_CANCELLATION_EXCEPTION, ""))
            } else if (e is ApiException) {
                BaseResult.Error(ApiException(e.code, e.msg))
            } else {
                BaseResult.Error(ApiException(UN_KNOW_ERROR_EXCEPTION, "未知错误!"))
            }
        }
    }

    /**
     * Client-side codes for failures with no server code, kept in the 9000 range.
     */
    companion object {
        const val TIME_OUT_EXCEPTION = 9000
        const val MALFORMED_URL_EXCEPTION = 9001
        const val UN_KNOW_HOST_EXCEPTION = 9002
        const val JSON_EXCEPTION = 9003
        const val UN_KNOW_ERROR_EXCEPTION = 9004
        const val JOB_CANCELLATION_EXCEPTION = 9999
    }
}

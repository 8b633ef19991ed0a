/*
 * Runs a suspend API call inside a single-emission flow and maps the result to BaseResult. A
 * returned envelope becomes Success or Error, and any thrown exception becomes Error. flowApi
 * builds the cold flow, so the call runs again on each collection. apiCall does the mapping into
 * an ApiException code and message: HTTP errors keep their status code, and failures without a
 * usable envelope get the local codes 9000–9004 or 9999.
 */
package com.garneno.demo.cgi

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.garneno.jztcgi.ApiException
import com.garneno.jztcgi.BaseResult
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

open class DemoResponseObserver {
       /**
        * Local codes for failures with no server envelope; JSON_EXCEPTION is shared by Gson syntax
        * and parse errors.
        */
       companion object {
        const val TIME_OUT_EXCEPTION = 9000
        const val MALFORMED_URL_EXCEPTION = 9001
        const val UN_KNOW_HOST_EXCEPTION = 9002
        const val JSON_EXCEPTION = 9003
        const val UN_KNOW_ERROR_EXCEPTION = 9004
        const val JOB_CANCELLATION_EXCEPTION = 9999
    }

    suspend fun <T> flowApi(
        resource: suspend () -> DemoResource<T>
    ): Flow<BaseResult<T>> {
        // Emits exactly one result per collection; the call's failures come back as BaseResult.Error.
        return flow {
            emit(apiCall(resource))
        }
    }

    /**
     * JsonSyntaxException extends JsonParseException in Gson, so both branches return the same
     * result.
     */
    private suspend fun <T> apiCall(call: suspend () -> DemoResource<T>): BaseResult<T> {
        try {
            val resp = call()
            // Fails unless success is true or code is 1; e.g. success=false, code=0 gives Error(0,
            // msg).
            if (!resp.success && resp.code != 1) {
                // An empty server message is replaced so the error always carries text.
                if (resp.msg.isEmpty()) {
                    resp.msg = "未知错误!"
                }
                return BaseResult.Error(ApiException(resp.code, resp.msg))
            }
            return BaseResult.Success(resp.data)
        } catch (e: Exception) {
            if (e is HttpException) {
                return BaseResult.Error(ApiException(e.code(), "网络错误!"))
            } else if (e is SocketTimeoutException) {
                return BaseResult.Error(ApiException(TIME_OUT_EXCEPTION, "网络连接超时!"))
            } else if (e is MalformedURLException) {
                return BaseResult.Error(ApiException(MALFORMED_URL_EXCEPTION, "请求地址错误!"))
            } else if (e is UnknownHostException) {
                return BaseResult.Error(ApiException(UN_KNOW_HOST_EXCEPTION, "请检查网络!"))
            } else if (e is JsonSyntaxException) {
                return BaseResult.Error(ApiException(JSON_EXCEPTION, "数据解析出错!"))
            } else if (e is JsonParseException) {
                return BaseResult.Error(ApiException(JSON_EXCEPTION, "数据解析出错!"))
            } else if (e is CancellationException) {
                return BaseResult.Error(ApiException(JOB_CANCELLATION_EXCEPTION, ""))
            } else if (e is ApiException) {
                // A thrown ApiException keeps its own code and message.
                return BaseResult.Error(ApiException(e.code, e.msg))
            }
            // Any other exception maps to UN_KNOW_ERROR_EXCEPTION.
            return BaseResult.Error(
                ApiException(
                    UN_KNOW_ERROR_EXCEPTION,
                    "未知错误!"
                )
            )
        }
    }
}

/*
 * Flow error callback that shows a short fixed toast, ignoring the throwable and emitting nothing
 * to the collector.
 */
package com.garneno.dataservice.repository

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

suspend fun imgVerificationCodeErrorHandler(collector: FlowCollector<ResponseBody>, e: Throwable) {
    ToastUtils.showShort("请求出错")
}

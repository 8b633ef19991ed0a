/*
 * Error callback for a PDF response flow that only logs the throwable's message and emits nothing
 * to the collector.
 */
package com.garneno.dataservice.repository

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun getPdfErrorHandler(collector: FlowCollector<Response<ResponseBody>>, e: Throwable) {
    Log.i("TAG", "getPdf: ${e.message}")
}

/*
 * Returns the raw Retrofit response for the given URL, leaving status checks and body reading to
 * the caller.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun getPdfRequest(url: String): Response<ResponseBody> {
    return CommonHttpClient.apiService.getPdf(url)
}

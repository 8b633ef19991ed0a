/*
 * Fetches the image verification code as a raw OkHttp ResponseBody, which the caller must read and
 * close.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import okhttp3.ResponseBody

internal suspend fun getImgVerificationCodeRequest(): ResponseBody{
    return CommonHttpClient.apiService.getImgVerificationCode()
}

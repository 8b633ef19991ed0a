/*
 * Requests a verification code for the login id and phone, passing the supplied code through
 * unchanged; the reply carries no data.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun getVerificationCodeRequest(
    loginId: String,
    phone: String,
    code: String
): BaseResource<Unit> {

    return CommonHttpClient.apiService.getVerificationCode(
        loginId,
        phone,
        code
    )
}

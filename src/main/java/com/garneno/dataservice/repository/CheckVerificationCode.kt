/*
 * Passes a login id, phone number and identification code unchanged to the API service's
 * verification check and returns its wrapped result.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

internal suspend fun checkVerificationCodeRequest(loginId: String, phone: String, identCode: String): BaseResource<Unit>{
    return CommonHttpClient.apiService.checkVerificationCode(loginId, phone,identCode)
}

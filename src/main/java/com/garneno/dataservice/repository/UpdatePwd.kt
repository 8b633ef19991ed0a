/*
 * Changes the password for a login id and phone, forwarding both password entries to the service
 * uncompared.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun updatePwdRequest(
    loginId: String,
    phone: String,
    password: String,
    passwordConfirm: String
): BaseResource<Unit> {
    return CommonHttpClient.apiService.updatePwd(loginId, phone, password, passwordConfirm)
}

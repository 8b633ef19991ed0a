/*
 * Sends a face picture together with the pharmacist id held by AccountManager.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun updateFaceRequest(picture: String): BaseResource<BaseResource<Unit>> {
    // A null id is sent as an empty string.
    return CommonHttpClient.apiService.updateFace(picture, AccountManager.getInstance().getPharmacistId() ?: "")
}

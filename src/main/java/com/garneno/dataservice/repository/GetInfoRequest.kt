/*
 * Fetches info for the pharmacist id held by AccountManager in one suspending API call; a null id
 * is sent as an empty string.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.InfoModel
import com.garneno.dataservice.utils.AccountManager

suspend fun getInfoRequest(): BaseResource<InfoModel> {
    return CommonHttpClient.apiService.getInfo(AccountManager.getInstance().getPharmacistId() ?: "")
}

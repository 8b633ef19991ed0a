/*
 * Asks the API for the auto-sign day record of AccountManager's pharmacist id; a null id is sent
 * as an empty string rather than skipping the call.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.AutoSignDay
import com.garneno.dataservice.utils.AccountManager

suspend fun getOpenAutoSignDayRequest(): BaseResource<AutoSignDay> {
    return CommonHttpClient.apiService.getOpenAutoSignDay(AccountManager.getInstance().getPharmacistId() ?: "")
}

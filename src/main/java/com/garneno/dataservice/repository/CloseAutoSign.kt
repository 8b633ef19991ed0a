package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

/**
 * Asks the API service to close auto-sign for the current pharmacist id, sending an empty string
 * when that id is null.
 */
internal suspend fun closeAutoSignRequest(): BaseResource<Boolean> =
    CommonHttpClient.apiService.closeAutoSign(AccountManager.getInstance().getPharmacistId() ?: "")

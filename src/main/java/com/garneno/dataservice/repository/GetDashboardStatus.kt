/*
 * Fetches the dashboard status as an Int for the current pharmacist id, using an empty string when
 * that id is null.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

internal suspend fun getDashboardStatusRequest() : BaseResource<Int> =
    CommonHttpClient.apiService.getDashboardStatus(AccountManager.getInstance().getPharmacistId() ?: "")

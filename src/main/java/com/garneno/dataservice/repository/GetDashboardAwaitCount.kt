/*
 * Requests the await count through its own service call, which also answers with a DashboardModel,
 * for the current pharmacist id or an empty string.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.DashboardModel
import com.garneno.dataservice.utils.AccountManager

internal suspend fun getDashboardAwaitCountRequest() : BaseResource<DashboardModel> =
    CommonHttpClient.apiService.getDashboardAwaitCount(AccountManager.getInstance().getPharmacistId() ?: "")

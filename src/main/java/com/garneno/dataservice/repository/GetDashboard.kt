/*
 * Loads the dashboard model from the API service for the current pharmacist, sending an empty
 * string when the pharmacist id is null.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.DashboardModel
import com.garneno.dataservice.utils.AccountManager

internal suspend fun getDashboardRequest(): BaseResource<DashboardModel> =
    CommonHttpClient.apiService.getDashboard(AccountManager.getInstance().getPharmacistId() ?: "")

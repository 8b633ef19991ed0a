/*
 * Loads the list of failed reasons from the API service; this call sends no pharmacist id or other
 * argument.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.ReasonModel

internal suspend fun getFailedReasonRequest() : BaseResource<List<ReasonModel>> =
    CommonHttpClient.apiService.getFailedReason()

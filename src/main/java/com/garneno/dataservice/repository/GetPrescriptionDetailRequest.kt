/*
 * Fetches one prescription's detail by its audit application id in a single suspending call, with
 * no account lookup involved.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.PrescriptionDetail

suspend fun getPrescriptionDetailRequest(auditApplicationId: String): BaseResource<PrescriptionDetail> {
    return CommonHttpClient.apiService.getPrescriptionDetail(auditApplicationId)
}

/*
 * Reports a paper prescription as failed, with its reason, through one suspending shared API
 * service call.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitFailedByPaperRequest(
    prescriptionId: String,
    reason: String
): BaseResource<Unit> {
    return CommonHttpClient.apiService.submitFailedByPaper(prescriptionId, reason)
}

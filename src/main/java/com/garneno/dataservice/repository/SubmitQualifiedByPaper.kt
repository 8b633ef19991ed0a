/*
 * Marks a paper prescription as qualified, sending its id and URL together in one suspending API
 * call.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitQualifiedByPaperRequest(
    prescriptionId: String,
    prescriptionUrl: String
): BaseResource<Unit> {
    return CommonHttpClient.apiService.submitQualifiedByPaper(prescriptionId, prescriptionUrl)
}

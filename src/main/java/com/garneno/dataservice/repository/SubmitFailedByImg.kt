/*
 * Submits an image-based audit failure for one application with its reason, returning the
 * service's wrapped response.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitFailedByImgRequest(auditApplicationId: String, reason: String): BaseResource<Unit> {
    return CommonHttpClient.apiService.submitFailedByImg(auditApplicationId, reason)
}

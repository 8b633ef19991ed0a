/*
 * Marks an audit application as qualified by image, forwarding only its id in one suspending call.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitQualifiedByImgRequest(auditApplicationId: String): BaseResource<Unit> {
    return CommonHttpClient.apiService.submitQualifiedByImg(auditApplicationId)
}

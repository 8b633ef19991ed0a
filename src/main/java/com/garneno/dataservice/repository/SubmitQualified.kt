/*
 * Marks an interview as qualified, and a null interviewId is forwarded unchanged to the API
 * service.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitQualifiedRequest(interviewId: Int?): BaseResource<Unit> {
    return CommonHttpClient.apiService.submitQualified(interviewId)
}

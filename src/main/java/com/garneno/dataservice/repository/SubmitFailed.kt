/*
 * Forwards a failure report for an interview to the API; a null interviewId is passed through as
 * is.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun submitFailedRequest(interviewId: Int?, reason: String, proposeAbandon: Int, suggestion: String) =
    CommonHttpClient.apiService.submitFailed(interviewId, reason, proposeAbandon, suggestion)

/*
 * Sends an interview id and a head value, with the current pharmacist id or an empty string, to
 * the API service's face comparison.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

/**
 * The nested BaseResource type is returned exactly as the service declares it.
 */
internal suspend fun faceCompareRequest(interviewId : Int,head : String): BaseResource<BaseResource<Unit>> =
    CommonHttpClient.apiService.faceCompare(interviewId,head,AccountManager.getInstance().getPharmacistId() ?: "")

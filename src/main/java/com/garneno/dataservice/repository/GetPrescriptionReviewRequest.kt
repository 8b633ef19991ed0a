/*
 * Loads one page of prescriptions for AccountManager's pharmacist id, or an empty string if unset,
 * forwarding page, size and sort type to the API unchecked.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.Prescription
import com.garneno.dataservice.utils.AccountManager

suspend fun getPrescriptionReviewRequest(
    page: Int,
    size: Int,
    sortType: Int
): BaseResource<Prescription> {
    return CommonHttpClient.apiService.getPrescriptionReview(
        AccountManager.getInstance().getPharmacistId() ?: "", page, size, sortType
    )
}

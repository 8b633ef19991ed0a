/*
 * Fetches one page of audit records for the current pharmacist, filtered by a date range, pharmacy
 * name and status.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.AuditRecordModel
import com.garneno.dataservice.utils.AccountManager

/**
 * The pharmacist id is read from the AccountManager singleton on each call and sent first, as an
 * empty string when null; the other arguments pass through in order without checks.
 */
internal suspend fun getAuditRecordsRequest(startDate: String,
                                     endDate: String,
                                     pharmacyName: String,
                                     status : Int,
                                        page : Int,
                                        size : Int
): BaseResource<AuditRecordModel> =
    CommonHttpClient.apiService.getAuditRecords(AccountManager.getInstance().getPharmacistId() ?: "",
        startDate,
        endDate,
        pharmacyName,
        status,
        page,
        size)

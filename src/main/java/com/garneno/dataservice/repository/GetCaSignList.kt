/*
 * Requests one page of CA sign entries with the given status for the current pharmacist id, or an
 * empty string when that id is null.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.CaSignModel
import com.garneno.dataservice.utils.AccountManager

internal suspend fun getCaSignListRequest(
    status: Int,
    page: Int,
    size: Int
):BaseResource<CaSignModel> =
    CommonHttpClient.apiService.getCaSignList(AccountManager.getInstance().getPharmacistId() ?: "",status,page,size)

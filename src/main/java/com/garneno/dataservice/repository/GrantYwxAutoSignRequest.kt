/*
 * Sends the Ywx auto-sign grant for AccountManager's pharmacist id, or an empty string if unset;
 * the reply carries no data.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun grantYwxAutoSignRequest(): BaseResource<Unit> {
    return CommonHttpClient.apiService.grantYwxAutoSign(AccountManager.getInstance().getPharmacistId() ?: "")
}

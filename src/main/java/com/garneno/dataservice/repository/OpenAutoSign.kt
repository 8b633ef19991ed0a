/*
 * Calls the auto-sign endpoint for the current pharmacist; a missing id is sent as empty string.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun openAutoSignRequest() = CommonHttpClient.apiService.openAutoSign(AccountManager.getInstance().getPharmacistId() ?: "")

/*
 * Calls the online endpoint for the current pharmacist; a missing id is sent as empty string.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun onlineRequest() = CommonHttpClient.apiService.online(AccountManager.getInstance().getPharmacistId() ?: "")

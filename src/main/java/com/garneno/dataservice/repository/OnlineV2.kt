/*
 * Calls the second online endpoint for the current pharmacist; a missing id is sent empty.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun onlineV2Request()= CommonHttpClient.apiService.onlineV2(AccountManager.getInstance().getPharmacistId() ?: "")

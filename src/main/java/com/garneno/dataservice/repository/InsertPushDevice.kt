/*
 * Sends the given push registration ids, tagged with the current pharmacist id, to the server.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun insertPushDeviceRequest(registerIds: String) = CommonHttpClient.apiService.insertPushDevice(registerIds,AccountManager.getInstance().getPharmacistId() ?: "")

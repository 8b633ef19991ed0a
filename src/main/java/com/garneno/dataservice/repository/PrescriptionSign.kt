/*
 * Builds a JSON body holding the pharmacist id and one interview id, then sends it to the sign
 * call.
 */
package com.garneno.dataservice.repository

import com.google.gson.Gson
import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

suspend fun prescriptionSignRequest(id:Int) :BaseResource<Boolean>{
    val map = HashMap<String,Any>()
    map["pharmacistId"]= AccountManager.getInstance().getPharmacistId() ?: ""
    // The single id goes out as a one-item string list, so 42 becomes ["42"].
    map["interviewIds"]= arrayListOf<String>(id.toString())
    // Gson turns the map into the JsonObject the API call takes.
    val jsonParams = Gson().toJsonTree(map).asJsonObject
    return CommonHttpClient.apiService.prescriptionSign(jsonParams)
}

/*
 * Looks up the accounts linked to a phone number and returns them as a list wrapped in
 * BaseResource; the phone is passed unchanged.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.model.RetrievePasswordAccountInfo
import java.util.ArrayList

suspend fun getPhoneAssociationAccountRequest(phone: String): BaseResource<ArrayList<RetrievePasswordAccountInfo>> {
    return CommonHttpClient.apiService.getPhoneAssociationAccount(phone)
}

/*
 * Saves the loaded accounts on the activity, then requests a verification code with the first
 * account's login id and the trimmed phone and image-code fields.
 */
package com.garneno.login.forgot

import com.garneno.dataservice.model.RetrievePasswordAccountInfo
import com.garneno.login.databinding.ActivityRetrievePwdBinding

internal class AccountsLoadedHandler(
    private val activity: RetrievePwdActivity,
    private val binding: ActivityRetrievePwdBinding
) : (ArrayList<RetrievePasswordAccountInfo>?) -> Unit {
    override fun invoke(list: ArrayList<RetrievePasswordAccountInfo>?) {
        activity.mAccounts = list
        // A null or empty list, a null first entry or a null id all give an empty id.
        val loginId = if (!list.isNullOrEmpty()) list[0]?.loginId ?: "" else ""
        val phone = binding.etPhone.text.trim().toString()
        val imgVerCode = binding.etImgVerificationCode.text.trim().toString()
        activity.getVerificationCode(loginId, phone, imgVerCode)
    }
}

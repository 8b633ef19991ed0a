package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

//获取证照信息
suspend fun selectLicenseInfoRequest() = CommonHttpClient.apiService.selectLicenseInfo(AccountManager.getInstance().getPharmacistId() ?: "")

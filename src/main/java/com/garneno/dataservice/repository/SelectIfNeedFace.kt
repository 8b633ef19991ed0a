package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

//是否需要人脸认证
suspend fun selectIfNeedFaceRequest() = CommonHttpClient.apiService.selectIfNeedFace(AccountManager.getInstance().getPharmacistId() ?: "")

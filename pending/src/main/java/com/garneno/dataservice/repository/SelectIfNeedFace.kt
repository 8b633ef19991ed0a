package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient
import com.garneno.dataservice.utils.AccountManager

//是否需要人脸认证
suspend fun selectIfNeedFace() = CommonHttpClient.apiService.selectIfNeedFace(AccountManager.getInstance().pharmacistId)

/*
 * Forwards the account name, password and encryption flag unchanged to the login call.
 */
package com.garneno.dataservice.repository

import com.garneno.dataservice.cgi.CommonHttpClient

suspend fun loginRequest(accountName: String, pwd: String,isEncrypt: String) = CommonHttpClient.apiService.login(accountName, pwd,isEncrypt)

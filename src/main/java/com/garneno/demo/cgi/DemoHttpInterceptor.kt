package com.garneno.demo.cgi

import com.garneno.dataservice.utils.AccountManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The demo's counterpart of CommonHttpInterceptor: the signed-in token, read on every request,
 * goes out as Authorization; without one the request goes out as it is.
 */
class DemoHttpInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AccountManager.getInstance().getToken() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().addHeader("Authorization", token).build())
    }
}

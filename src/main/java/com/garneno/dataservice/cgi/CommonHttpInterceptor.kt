/*
 * Copies the account token, when one exists, into an Authorization header on the outgoing request,
 * then passes the request down the chain; without a token the request goes on unchanged.
 */
package com.garneno.dataservice.cgi

import com.garneno.dataservice.utils.AccountManager

import java.io.IOException
import java.util.HashMap

import okhttp3.Interceptor
import okhttp3.Response

class CommonHttpInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headParams = HashMap<String, String>()
        val token = AccountManager.getInstance().getToken()
        if (token != null) {
            headParams["Authorization"] = token
        }
        val requestBuilder = request.newBuilder()

        for (name in headParams.keys) {
            val headParam = headParams[name] ?: continue
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request stays alongside this one.
            requestBuilder.addHeader(name, headParam)
        }
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}

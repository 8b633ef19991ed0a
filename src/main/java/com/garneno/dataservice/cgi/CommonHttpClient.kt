/*
 * Singleton that lazily builds ApiService against ServerConfig.BASE_URL on first use, adding
 * CommonHttpInterceptor through handleBuilder.
 */
package com.garneno.dataservice.cgi

import com.garneno.jztcgi.BaseClient

import okhttp3.OkHttpClient

object CommonHttpClient : BaseClient() {
    val apiService: ApiService by lazy {
        getService(ApiService::class.java ,ServerConfig.BASE_URL)
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(CommonHttpInterceptor())
    }
}

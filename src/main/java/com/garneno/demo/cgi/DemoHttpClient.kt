/*
 * Singleton client that lazily creates the API service and adds DemoHttpInterceptor to the OkHttp
 * builder.
 */
package com.garneno.demo.cgi

import com.garneno.jztcgi.BaseClient
import okhttp3.OkHttpClient

object DemoHttpClient : BaseClient() {
    /**
     * Built on first access, so BASE_URL is read once; later domain changes don't reach it.
     */
    val demoService: DemoApiService by lazy {
        getService(DemoApiService::class.java, DemoServerConfig.BASE_URL)
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DemoHttpInterceptor())
    }
}

package com.garneno.jztcgi

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Read and connect timeouts are separate constants and can change independently.
 */
private const val timeoutRead = 30
private const val timeoutConnect = 30
private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"

/**
 * Builds the Retrofit services: Gson on an OkHttp client with the timeouts and header above. A
 * subclass adds its own interceptors in handleBuilder.
 */
abstract class BaseClient {
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val builder = OkHttpClient.Builder()
            .readTimeout(timeoutRead.toLong(), TimeUnit.SECONDS)
            .connectTimeout(timeoutConnect.toLong(), TimeUnit.SECONDS)
            .addInterceptor { it.proceed(it.request().newBuilder().header(contentType, contentTypeValue).build()) }
        handleBuilder(builder)
        return Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(serviceClass)
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)
}

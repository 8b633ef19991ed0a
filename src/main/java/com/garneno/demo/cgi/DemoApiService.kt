/*
 * Declares the Retrofit endpoint that returns the server version inside a DemoResource envelope.
 */
package com.garneno.demo.cgi

import com.garneno.demo.model.VersionModel
import retrofit2.http.GET

interface DemoApiService {

    @GET("/api/getVersion.json")
    suspend fun getVersion(): DemoResource<VersionModel>

}

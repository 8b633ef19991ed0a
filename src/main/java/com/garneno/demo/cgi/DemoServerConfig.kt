/*
 * Resolves the base URL from the cached "domain" value on each read, using a test host when it is
 * empty.
 */
package com.garneno.demo.cgi

import com.garneno.commmanager.LocalCacheManager

class  DemoServerConfig{
     companion object {
        val BASE_URL: String
            get() = LocalCacheManager.getInstance().getString("domain").ifEmpty { "https://test.demo-server.example" }
    }
}

package com.garneno.demo.cgi

class  DemoServerConfig{
     companion object {
        /**
         * A getter, so the value is produced on every read rather than stored.
         */
        val BASE_URL: String
            get() = "https://test.demo-server.example"
    }
}

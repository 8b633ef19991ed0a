/*
 * Holds one shared repository instance whose getVersion passes the demoService call to the
 * inherited flowApi helper.
 */
package com.garneno.demo.repository

import com.garneno.demo.cgi.DemoHttpClient
import com.garneno.demo.cgi.DemoResponseObserver

class DemoRepository private constructor() : DemoResponseObserver() {


    // 获取版本
    suspend fun getVersion() = flowApi { DemoHttpClient.demoService.getVersion() }

    companion object {

        // 单例模式（使用 by lazy 属性代理的方式）
        val instance: DemoRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The private constructor makes this lazy block the only way to create it;
            // SYNCHRONIZED builds it once under concurrent first access.
            return@lazy DemoRepository()
        }
    }
}

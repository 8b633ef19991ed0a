package com.garneno.consultation.main

import android.util.Log
import com.garneno.dataservice.utils.FlowBus
import kotlinx.coroutines.delay

// Posts an auto-refresh event every 30 seconds until the coroutine is cancelled
internal suspend fun autoRefresh() {
    // First post comes after 30 s; cancellation at delay ends the loop.
    delay(30000)
    while (true) {
        Log.i("AutoRefresh", "发送一次自动刷新请求")
        FlowBus.with<Int>("auto_refresh")
            .post(1)
        delay(30000)
    }
}

package com.garneno.jztbase

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    companion object {
        @Volatile
        private var _instance: BaseApplication? = null
        val instance: BaseApplication
            get() = _instance ?: synchronized(this) {
                _instance ?: BaseApplication().also {
                    _instance = it
                }
            }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The system-created application is stored as soon as it is attached, so instance returns
        // it before onCreate too (e.g. to content providers).
        _instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Subclass init runs after instance is set.
        init()
    }

    /**
     * 子类有新增需求 可以复写该方法
     */
    open fun init() {
    }
}

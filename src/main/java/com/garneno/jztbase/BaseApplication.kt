package com.garneno.jztbase

import android.app.Application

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

    override fun onCreate() {
        super.onCreate()
        // The system-created application is stored here, so instance returns it once onCreate has
        // run. Subclass init runs after that.
        _instance = this
        init()
    }

    /**
     * 子类有新增需求 可以复写该方法
     */
    open fun init() {
    }
}

/*
 * Wraps the ILocalCache given to the first getInstance call and delegates put and get to it.
 */
package com.garneno.commmanager

import android.content.Context
import com.garneno.comminterface.ILocalCache

class LocalCacheHelper private constructor(impl: ILocalCache?) : ILocalCache {

    private var mHelper: ILocalCache? = null

    init {
        this.mHelper = impl
    }

    companion object {
        @Volatile
        private var instance: LocalCacheHelper? = null

        /**
         * Only the first call's impl is kept; later calls return the existing helper and ignore
         * their argument.
         */
        fun getInstance(impl: ILocalCache?) = instance ?: synchronized(this) {
            instance
                    ?: LocalCacheHelper(impl).also { instance = it }
        }
    }

    override suspend fun <T> put(context: Context, key: String, value: T) {
        mHelper?.put(context, key, value)
    }


    override fun <T> get(context: Context, key: String, defValue: T?, clazz: Class<T>): T? {
        // Falls back to defValue when no implementation is held or it returns null.
        return mHelper?.get(context, key, defValue, clazz) ?: defValue
    }
}

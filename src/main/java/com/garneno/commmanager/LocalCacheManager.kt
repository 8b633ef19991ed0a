/*
 * Gives app code typed reads and writes on a local cache backed by an ILocalCache registered with
 * a Context through init. Every method goes through LocalCacheHelper only when both init values
 * are set, and returns the supplied default otherwise. Typed getters cast the result and fall back
 * to the default on a type mismatch, while getArrayList rebuilds list elements through toBeanList.
 */
package com.garneno.commmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.garneno.comminterface.ILocalCache
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking

class LocalCacheManager {

    companion object {
        @Volatile
        private var instance: LocalCacheManager? = null

        private var mManager: ILocalCache? = null

        /**
         * 本地缓存功能上下文
         */
        @SuppressLint("StaticFieldLeak")
        private var mContext: Context? = null

        /**
         * Logs an error on each read while init has not run, then returns the possibly null
         * implementation.
         */
        private val mLocalCache: ILocalCache?
            get() {
                if (mManager == null) {
                    Log.e("TAG", "LocalCache未初始化 ")
                }
                return mManager
            }

        fun getInstance(): LocalCacheManager {
            return instance ?: synchronized(this) {
                instance ?: LocalCacheManager().also { instance = it }
            }
        }

        fun init(context: Context, impl: ILocalCache) {
            mContext = context
            mManager = impl
        }

    }

    fun put(key: String, value: Any?) {
        if (mLocalCache != null && mContext != null) {
            // runBlocking bridges the suspending put into this plain function, blocking the
            // calling thread until the write returns.
            runBlocking {
                LocalCacheHelper.getInstance(mLocalCache).put(mContext!!, key, value)
            }
        }
    }


    fun <T : Any> get(key: String, clazz: KClass<T>, defValue: T? = null): T? {
        if (mLocalCache != null && mContext != null) {
            return LocalCacheHelper.getInstance(mLocalCache).get(
                    mContext!!, key, defValue, clazz.java
            )
        }
        return defValue
    }

    fun <T : Any> getArrayList(key: String, clazz: KClass<T>, defValue: ArrayList<T>? = null): List<T>? {
        if (mLocalCache == null || mContext == null) {
            return defValue
        }
        // The first read only tests for null, and the value is read again for conversion. Both
        // reads pass the raw ArrayList class, so the element type is unknown here.
        return if (LocalCacheHelper.getInstance(mLocalCache).get(
                        mContext!!, key, defValue, ArrayList::class.java as Class<ArrayList<T>>
                ) == null
        ) {
            defValue
        } else {
            // toBeanList re-parses the list as a List of clazz, so each element becomes an
            // instance of that class.
            toBeanList(
                    LocalCacheHelper.getInstance(mLocalCache).get(
                            mContext!!, key, defValue, ArrayList::class.java as Class<ArrayList<T>>
                    )!!, clazz.java
            )
        }

    }


    fun getString(key: String, defValue: String = ""): String {
        if (mLocalCache != null && mContext != null) {
            // If the cache returns something that is not a String, the safe cast yields null and
            // defValue is returned.
            return LocalCacheHelper.getInstance(mLocalCache).get(
                    mContext!!, key, defValue, String::class.java
            ) as? String ?: defValue
        }
        return defValue
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        if (mLocalCache != null && mContext != null) {
            // For example, a stored 5L is a Long, so it fails as? Int and defValue is returned.
            return LocalCacheHelper.getInstance(mLocalCache).get(
                    mContext!!, key, defValue, Int::class.java
            ) as? Int ?: defValue
        }
        return defValue
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        if (mLocalCache != null && mContext != null) {
            return LocalCacheHelper.getInstance(mLocalCache).get(
                    mContext!!, key, defValue, Long::class.java
            ) as? Long ?: defValue
        }
        return defValue
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        if (mLocalCache != null && mContext != null) {
            return LocalCacheHelper.getInstance(mLocalCache).get(
                    mContext!!, key, defValue, Boolean::class.java
            ) as? Boolean ?: defValue
        }
        return defValue
    }

}

/**
 * Round-trips through JSON: serializes any, then parses it back as a List whose element type is
 * clazz, described by ParameterizedTypeImpl.
 */
fun <T> toBeanList(any: Any, clazz: Class<*>): List<T> {
    val jsonStr = Gson().toJson(any)

    return Gson().fromJson(jsonStr, ParameterizedTypeImpl(clazz))
}

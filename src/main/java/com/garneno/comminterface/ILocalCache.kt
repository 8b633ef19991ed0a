/*
 * Keyed local storage contract: typed reads with a default, and suspending writes.
 */
package com.garneno.comminterface

import android.content.Context

interface ILocalCache {

    fun <T> get(context: Context, key: String, defValue: T?, clazz: Class<T>): T?
    suspend fun <T> put(context: Context, key: String, value: T)
}

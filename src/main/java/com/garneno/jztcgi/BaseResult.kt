/*
 * Wraps a network call's outcome as either Success carrying data or Error carrying an
 * ApiException, and toString labels which case holds.
 */
package com.garneno.jztcgi

/**
 * 类描述 网络请求结果包装类
 */

sealed class BaseResult<out R> {
    data class Success<out T>(val data: T) : BaseResult<T>()
    data class Error(val exception: ApiException) : BaseResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

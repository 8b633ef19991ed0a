/*
 * Immutable state of a paged screen: loading, data, empty or error messages, end and refresh
 * flags.
 */
package com.garneno.jztbase

data class BasePageUiState<T>(
    val isLoading: Boolean = false,
    val isSuccess: T? = null,
    val isEmpty: String? = null,
    val isError: String? = null,
    val isEnd: Boolean = false,
    val isRefresh: Boolean = false,

)

/*
 * Immutable UI state holding a loading flag, a result, an error message and a numeric code.
 */
package com.garneno.jztbase

data class BaseUiState<out T: Any?>(
val isLoading: Boolean = false,
val isSuccess: T? = null,
val isError: String? = null,
val code: Int = 0,
)

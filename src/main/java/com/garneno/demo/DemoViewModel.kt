/*
 * Fetches a version from DemoRepository and publishes each step as a UiState through a read-only
 * StateFlow: loading first, then success carrying the VersionModel or error carrying the
 * exception's message.
 */
package com.garneno.demo

import com.garneno.demo.model.VersionModel
import com.garneno.demo.repository.DemoRepository
import com.garneno.jztcgi.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DemoViewModel : BaseViewModel() {

    private val repository: DemoRepository by lazy {
        DemoRepository.instance
    }
    private val _uiState = MutableStateFlow(UiState<VersionModel>(isLoading = false))
    val uiState: StateFlow<UiState<VersionModel>> get() = _uiState

    fun getVersion() {
        // Set before launching so observers see loading at once; an emitted result that is neither
        // Success nor Error leaves this state in place.
        _uiState.value = UiState(isLoading = true)
        launchOnUI {
            repository.getVersion().collect {
                if (it is BaseResult.Success) {
                    _uiState.value = UiState(isSuccess = it.data)
                } else if (it is BaseResult.Error) {
                    _uiState.value = UiState(isError = it.exception.msg)
                }
            }
        }
    }
}

/*
 * Backs a CA sign screen with a paged record list and a single sign action, each exposed as a
 * StateFlow. getRecords asks the repository for pages of 20 and publishes either the page or an
 * error message into uiState. sign posts one prescription id and publishes true or an error into
 * signState.
 */
package com.garneno.consultation.casign

import com.garneno.dataservice.model.CaSignModel
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BasePageUiState
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CaSignViewModel : BaseViewModel() {

    private val repository by lazy { Repository.instance }

    /**
     * The last page loaded successfully. It only moves forward after a non-refresh load succeeds.
     */
    private var page = 1

    private val _uiState = MutableStateFlow(BasePageUiState<CaSignModel>(isLoading = false))
    val uiState: StateFlow<BasePageUiState<CaSignModel>> = _uiState

    private val _signState = MutableStateFlow(BaseUiState<Boolean>())
    val signState: StateFlow<BaseUiState<Boolean>> = _signState

    fun getRecords(showDialog: Boolean = false, isRefresh: Boolean = false, state: Int) {
        if (isRefresh) page = 1
        if (showDialog) _uiState.value = BasePageUiState(isLoading = true)
        launchOnUI {
            // A refresh fetches page 1; otherwise this fetches the page after the last one loaded,
            // so a failed load-more leaves page unchanged and can be retried.
            repository.getCaSignList(state, if (isRefresh) page else page + 1, 20).collect {
                when (it) {
                    is BaseResult.Success -> {
                        if (!isRefresh) page++
                        _uiState.value = BasePageUiState(
                            isSuccess = it.data,
                            isRefresh = isRefresh,
                            isEnd = (it.data.count ?: 0) <= (page * 20)
                        )
                    }
                    is BaseResult.Error -> _uiState.value =
                        BasePageUiState(isError = it.exception.msg, isRefresh = isRefresh)
                }
            }
        }
    }

    fun sign(id: Int) {
        _signState.value = BaseUiState(isLoading = true)
        launchOnUI {
            repository.prescriptionSign(id).collect {
                when (it) {
                    is BaseResult.Success -> _signState.value = BaseUiState(isSuccess = true)
                    is BaseResult.Error -> _signState.value = BaseUiState(isError = it.exception.msg)
                }
            }
        }
    }
}

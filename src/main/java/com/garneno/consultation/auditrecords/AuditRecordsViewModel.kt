/*
 * Loads pages of audit records for one state and publishes each result as a BasePageUiState that
 * the list observes.
 */
package com.garneno.consultation.auditrecords

import com.garneno.dataservice.model.AuditRecordModel
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BasePageUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuditRecordsViewModel : BaseViewModel() {

    private val repository by lazy { Repository.instance }
    /**
     * Number of the last page loaded successfully. A load-more request asks for page + 1.
     */
    private var page = 1

    private val _uiState = MutableStateFlow<BasePageUiState<AuditRecordModel?>>(BasePageUiState(false))

    val uiState: StateFlow<BasePageUiState<AuditRecordModel?>>
        get() = _uiState


    fun getRecords(showDialog: Boolean = false, isRefresh: Boolean = false, params: IAuditRecord , state : Int) {
        // A refresh restarts from page 1 and requests it directly, so page is already correct when
        // it succeeds.
        if (isRefresh) {
            page = 1
        }
        if (showDialog) {
            _uiState.value = BasePageUiState(true)
        }

        launchOnUI {
            // The page size is 20, which the isEnd check below relies on.
            repository.getAuditRecords(
                params.startDate.orEmpty(),
                params.endDate.orEmpty(),
                params.pharmacyName.orEmpty(),
                state,
                if (isRefresh) page else page + 1 , 20
            ).collect {
                if (it is BaseResult.Success){
                    // page advances only on success, so a failed load-more retries the same page.
                    // For example, with totalPass 45, isEnd is 45 <= 40, false, after page 2 and
                    // 45 <= 60, true, after page 3.
                    if (!isRefresh) {
                        page++
                    }
                    _uiState.value = BasePageUiState(
                        isSuccess = it.data,
                        // true once the loaded pages cover the total count of this state
                        isEnd = if (state == 2) (it.data.totalPass ?: 0) <= page * 20 else (it.data.totalNotPass ?: 0) <= page * 20,
                        isRefresh = isRefresh
                    )
                }else if (it is BaseResult.Error){
                    _uiState.value = BasePageUiState(
                        isError = it.exception.msg,
                        isRefresh = isRefresh
                    )
                }
            }
        }
    }

}

/*
 * Backs a prescription review screen: it pages prescription reviews from the repository into
 * uiState and tracks an online status in uiOnlineState. getData keeps a page cursor across calls
 * that moves on only after a full page arrives. The status is an Int cached in the repository: 0
 * means none saved yet, online() saves 1 and offline() saves 3. getOnlineStatus fetches from the
 * server only when the cache holds 0. online and offline skip their request when the cache already
 * holds their target value.
 */
package com.garneno.consultation.prescription

import android.text.TextUtils

import com.garneno.dataservice.model.Prescription
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BasePageUiState
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrescriptionReviewViewModel : BaseViewModel() {
    private val repository by lazy { Repository.instance }
    /**
     * Page requested by the next getData call; reset to 1 on refresh and advanced only after a
     * full page.
     */
    private var currentPage: Int = 1
    private val pageSize = 20

    private val _uiState= MutableStateFlow(BasePageUiState<Prescription>())
    /**
     * UI状态封装
     */
    val uiState: StateFlow<BasePageUiState<Prescription>> = _uiState

    private val _uiOnlineState = MutableStateFlow(BaseUiState<OnlineBean>())
    val uiOnlineState: StateFlow<BaseUiState<OnlineBean>> = _uiOnlineState


    /**
     * 处方 列表
     */
    fun getData(isRefresh: Boolean, isLoading:Boolean = true, sortType:Int) {
        if(isLoading){
            // Replaces the whole state, so earlier data or errors are dropped while loading.
            _uiState.value = BasePageUiState(isLoading = true)
        }
        if(isRefresh){
            currentPage = 1
        }
            launchOnUI {
                repository.getPrescriptionReview(currentPage,pageSize,sortType).collect{
                    if(it is BaseResult.Success){
                        // A full page implies more may follow. With pageSize 20, 20 items move
                        // currentPage from 1 to 2. 7 items, or a null list, leave the cursor alone
                        // and set isEnd.
                        if(it.data.list?.size == pageSize){
                            currentPage++
                            _uiState.value= BasePageUiState(isSuccess = it.data,isEmpty = if (it.data.list.isNullOrEmpty()) "" else null,isRefresh = isRefresh)
                        }else{
                            _uiState.value= BasePageUiState(isSuccess = it.data,isEmpty = if (it.data.list.isNullOrEmpty()) "" else null, isEnd = true,isRefresh = isRefresh)
                        }
                    }else if(it is BaseResult.Error){
                        // The cursor is unchanged on error, so the next non-refresh call asks for
                        // the same page again.
                        _uiState.value= BasePageUiState(isError = it.exception.msg, isEnd = true,isRefresh = isRefresh)
                    }
                }
            }
    }

    private fun getLocalOnlineStatus(){
        _uiOnlineState.value= BaseUiState(isSuccess = OnlineBean(repository.getOnlineStatus()))
    }

    /**
     * Reads the cached value on each access rather than observing uiOnlineState.
     */
    val localOnlineStatusInt: Int
        get() = repository.getOnlineStatus()


    /**
     * A cached 0 goes to the server. Any other value is republished from the cache without a
     * request.
     */
    fun getOnlineStatus() {
        //如果没有申请过获取服务器的状态
        if(repository.getOnlineStatus() == 0){
            getDashboardStatus()
        }else{
            getLocalOnlineStatus()
        }
    }

    /**
     * 查询接诊看板状态，获取初始状态
     */
    private fun getDashboardStatus() {
        launchOnUI {
            repository.getDashboardStatus().collect {
                if (it is BaseResult.Success) {
                    _uiOnlineState.value = BaseUiState(isSuccess =  OnlineBean(it.data))

                    // Caching the server value means later getOnlineStatus calls take the local
                    // path.
                    repository.saveOnlineStatus(it.data)
                } else if (it is BaseResult.Error) {
                    _uiOnlineState.value = BaseUiState(isError = it.exception.msg)
                }
            }
        }
    }


    /**
     * 上线
     */
    fun online() {
        //已上线的情况下不能上线 防止请求接口
        if (repository.getOnlineStatus() == 1) return
        // Loading is emitted only after the guard passes, so a repeated tap changes no state.
        _uiOnlineState.value = BaseUiState(isLoading = true)
        launchOnUI {
            repository.onlineV2().collect {
                if (it is BaseResult.Success) {

                    val extraMsg =  if(it.data?.extraMsg == null){
                        "已成功上线,祝您工作顺利！"
                    }else{
                         it.data?.extraMsg
                    }
                    // On success, extraCode travels in code and defaults to 0 when absent.
                    _uiOnlineState.value = BaseUiState(isSuccess =OnlineBean(1,extraMsg), code = it.data?.extraCode?:0)

                    // Once 1 is saved, further online() calls return at the guard until another
                    // status is saved.
                    repository.saveOnlineStatus(1)
                } else if (it is BaseResult.Error) {
                    _uiOnlineState.value = BaseUiState(
                        isError = if (TextUtils.isEmpty(it.exception.msg)) "上线失败!" else it.exception.msg,
                        code = it.exception.code)
                }
            }
        }
    }


    /**
     * 下线
     */
    fun offline() {
        //已经下线状态再次下线 防止请求接口
        if (repository.getOnlineStatus() == 3) return
        _uiOnlineState.value = BaseUiState( isLoading = true)
        launchOnUI{
            repository.offline().collect {
                if (it is BaseResult.Success) {
                    // A null data value falls back to the built-in farewell message.
                    _uiOnlineState.value = BaseUiState(isSuccess = OnlineBean(3,it.data?:"已成功离线,好好休息哦！"))


                    repository.saveOnlineStatus(3)
                } else if (it is BaseResult.Error) {
                    // Unlike online(), the error code is not passed on here.
                    _uiOnlineState.value = BaseUiState(isError = if (TextUtils.isEmpty(it.exception.msg)) "离线失败!" else it.exception.msg)
                }
            }
       }
    }

}

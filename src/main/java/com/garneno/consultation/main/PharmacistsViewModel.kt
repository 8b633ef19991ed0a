/*
 * Serves the pharmacist home screen by turning repository requests into a set of StateFlows, one
 * per kind of request. Each public method starts a coroutine with launchOnUI and collects a flow
 * from the shared Repository. It maps BaseResult.Success to a success state carrying the data, and
 * BaseResult.Error to an error state carrying the exception message. Online status is shared
 * through the repository. getDashboardStatus, online and offline save it, and online and offline
 * read it first to skip a repeat of the current status. Only this class writes the states; the
 * screen collects the read-only views.
 */
package com.garneno.consultation.main

import android.text.TextUtils
import com.garneno.dataservice.cgi.ServerConfig
import com.garneno.dataservice.model.AutoSignDay
import com.garneno.dataservice.model.DashboardModel
import com.garneno.dataservice.model.InfoModel
import com.garneno.dataservice.model.LicenseInfoModel
import com.garneno.dataservice.repository.Repository
import com.garneno.dataservice.utils.AccountManager
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PharmacistsViewModel : BaseViewModel() {

    /**
     * The repository is resolved lazily on first use, and that single Repository.instance
     * reference is kept for the view model's lifetime.
     */
    private val repository by lazy { Repository.instance }

    /**
     * The dashboard and count states start with isLoading set, so the screen shows loading
     * before the first fetch. The other states start from the default BaseUiState.
     */
    private val _uiState = MutableStateFlow(BaseUiState<DashboardModel>(isLoading = true))
    /**
     * Each public flow is a read-only view of its private MutableStateFlow. Collectors see every
     * new value but cannot publish states themselves.
     */
    val uiState: StateFlow<BaseUiState<DashboardModel>>
        get() = _uiState
    private val _uiCountState = MutableStateFlow(BaseUiState<DashboardModel>(isLoading = true))
    val uiCountState: StateFlow<BaseUiState<DashboardModel>>
        get() = _uiCountState
    /**
     * Holds the status code from getDashboardStatus. The same code is saved in the repository,
     * where online and offline check it before sending a request.
     */
    private val _uiStatusState = MutableStateFlow(BaseUiState<Int>())
    val uiStatusState: StateFlow<BaseUiState<Int>>
        get() = _uiStatusState
    private val _uiOnlineState = MutableStateFlow(BaseUiState<String>())
    val uiOnlineState: StateFlow<BaseUiState<String>>
        get() = _uiOnlineState
    private val _uiOfflineState = MutableStateFlow(BaseUiState<String>())
    val uiOfflineState: StateFlow<BaseUiState<String>>
        get() = _uiOfflineState
    private val _uiInfoState = MutableStateFlow(BaseUiState<InfoModel>())
    val uiInfoState: StateFlow<BaseUiState<InfoModel>>
        get() = _uiInfoState
    private val _uiLicenseState =
        MutableStateFlow(BaseUiState<LicenseInfoModel>())
    val uiLicenseState: StateFlow<BaseUiState<LicenseInfoModel>>
        get() = _uiLicenseState

    private val _uiSignState =
        MutableStateFlow(BaseUiState<AutoSignDay>())
    val uiSignState: StateFlow<BaseUiState<AutoSignDay>>
        get() = _uiSignState

    private val _uiOpenSignState =
        MutableStateFlow(BaseUiState<Boolean>())
    val uiOpenSignState: StateFlow<BaseUiState<Boolean>>
        get() = _uiOpenSignState

    private val _uiGrantYwxAutoSignState =
        MutableStateFlow(BaseUiState<Boolean>())
    val uiGrantYwxAutoSignState: StateFlow<BaseUiState<Boolean>>
        get() = _uiGrantYwxAutoSignState


    /**
     * 授权
     */
    fun grantYwxAutoSign(){
        // Only the outcome is published. On success the payload is dropped and isSuccess is true;
        // on error the exception message is carried.
        launchOnUI {
            repository.grantYwxAutoSign().collect {
                when(it){
                    is BaseResult.Success -> {
                        _uiGrantYwxAutoSignState.value=BaseUiState(isSuccess = true)
                    }
                    is BaseResult.Error -> {
                        _uiGrantYwxAutoSignState.value=BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 开关自动接单
     */
    fun switchAutoSign(type: Int){
        // Loading first, so a result equal to the last one (a second toggle, the same error) still
        // reaches the collectors of this StateFlow.
        _uiOpenSignState.value = BaseUiState(true)
        launchOnUI {
            // Type 1 opens auto-accept, and any other value closes it.
            if (type==1)
            {
                repository.openAutoSign().collect {
                    when(it){
                        is BaseResult.Success -> {
                            // A Success whose data is false still counts as a failure for the
                            // screen. It becomes an error state with the fixed open-failure text.
                            if (it.data){
                                _uiOpenSignState.value=BaseUiState(isSuccess = true)
                            }
                            else{
                                _uiOpenSignState.value=BaseUiState(isError =  "开启失败")
                            }
                        }
                        is BaseResult.Error -> {
                            _uiOpenSignState.value=BaseUiState(isError = it.exception.msg)
                        }
                    }
                }
            } else{
                repository.closeAutoSign().collect {
                    when(it){
                        is BaseResult.Success -> {
                            if (it.data){
                                // Open and close both publish to the same state, so isSuccess = true
                                // means the request succeeded, not which direction was applied.
                                _uiOpenSignState.value=BaseUiState(isSuccess = true)
                            }
                            else{
                                _uiOpenSignState.value=BaseUiState(isError =  "关闭失败")
                            }
                        }
                        is BaseResult.Error -> {
                            _uiOpenSignState.value=BaseUiState(isError = it.exception.msg)
                        }
                    }
                }
            }

        }
    }

    /**
     * 获取自动接单请求
     */
    fun getOpenAutoSignDay()
    {
        launchOnUI {
            repository.getOpenAutoSignDay().collect {
                when (it) {
                    is BaseResult.Success -> {
                        // The AutoSignDay payload is published unchanged, and errors carry only
                        // the message.
                        _uiSignState.value=BaseUiState(isSuccess = it.data)
                    }
                    is BaseResult.Error -> {
                        _uiSignState.value=BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }



    /**
     * 首页数据
     */
    fun getDashboard() {
        launchOnUI {
            repository.getDashboard().collect {
                when (it) {
                    is BaseResult.Success -> {
                        // No loading state is set before the fetch. A repeated call therefore
                        // keeps the last published state until the new result replaces it.
                        _uiState.value = BaseUiState(isSuccess = it.data)
                    }
                    is BaseResult.Error -> {
                        _uiState.value =
                            BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 首页待处理数量
     */
    fun getDashboardAwaitCount() {
        launchOnUI {
            repository.getDashboardAwaitCount().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiCountState.value = BaseUiState(isSuccess = it.data)
                    }
                    is BaseResult.Error -> {
                        _uiCountState.value =
                            BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 获取在线状态
     */
    fun getDashboardStatus() {
        launchOnUI {
            repository.getDashboardStatus().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiStatusState.value = BaseUiState(isSuccess = it.data)
                        // The cached status is saved after publishing. This keeps the value that
                        // online and offline check for repeats in step with the server's value.
                        repository.saveOnlineStatus(it.data)
                    }
                    is BaseResult.Error -> {
                        _uiStatusState.value =
                            BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 上线
     */
    fun online() {
        // 避免重复上线 1
        if (repository.getOnlineStatus() == 1) return

        // Loading is published only after the guard passes. A skipped call leaves the state
        // untouched, so collectors get no event.
        _uiOnlineState.value = BaseUiState(true)
        launchOnUI {
            repository.onlineV2().collect {
                when (it) {
                    is BaseResult.Success -> {
                        // The success payload may be null. The message then falls back to the
                        // default text and the code to 0, and the code travels in the state's
                        // code even though this is a success state.
                        val extraMsg = it.data?.extraMsg ?: "已成功上线,祝您工作顺利！"
                        val extraCode = it.data?.extraCode ?: 0
                        _uiOnlineState.value =
                            BaseUiState(isSuccess = extraMsg, code = extraCode)
                        // Status 1 is cached only on success. After a failed attempt, the guard
                        // still lets the next online call through.
                        repository.saveOnlineStatus(1)
                    }
                    is BaseResult.Error -> {
                        val errorMsg =
                            if (TextUtils.isEmpty(it.exception.msg)) "上线失败!" else it.exception.msg
                        // The exception's code is forwarded in the state together with the
                        // message. This differs from the offline and other error paths, which pass
                        // only the message.
                        val errorCode = it.exception.code
                        _uiOnlineState.value =
                            BaseUiState(
                                isError = errorMsg,
                                code = errorCode
                            )
                    }
                }
            }
        }
    }

    /**
     * 下线
     */
    fun offline() {
        // 避免重复下线 3
        if (repository.getOnlineStatus() == 3) return

        // This uses the same pattern as online. Publishing loading only after the status-3 guard
        // means a skipped repeat emits nothing.
        _uiOfflineState.value = BaseUiState(true)
        launchOnUI {
            repository.offline().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiOfflineState.value =
                            BaseUiState(isSuccess = it.data ?: "已成功离线,好好休息哦！")
                        // Status 3 is cached only on success. After it is saved, the online guard,
                        // which checks for 1, no longer blocks the next online call.
                        repository.saveOnlineStatus(3)
                    }
                    is BaseResult.Error -> {
                        val errorMsg =
                            if (TextUtils.isEmpty(it.exception.msg)) "离线失败!" else it.exception.msg
                        // No error code is forwarded here, only the message or its fallback text.
                        _uiOfflineState.value = BaseUiState(isError = errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 获取药师信息
     */
    fun getInfo() {
        launchOnUI {
            repository.getInfo().collect {
                when (it) {
                    is BaseResult.Success -> {
                        // The head field is rewritten in place through
                        // ServerConfig.handleImagePath before anything is published. As a result,
                        // the state and the saved account info both carry the processed value.
                        it.data.head = ServerConfig.handleImagePath(it.data.head)
                        _uiInfoState.value = BaseUiState(isSuccess = it.data)
                        // The object saved here is the same one just published in the state, so
                        // both reflect the rewritten head.
                        AccountManager.getInstance().savePharmacistInfo(it.data)
                    }
                    is BaseResult.Error -> {
                        _uiInfoState.value =
                            BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * Loads license info into uiLicenseState and then runs block. Because block is called inside
     * collect after the when, it runs on both success and error. It runs once for each item the
     * flow emits, and always after that item's state has been published.
     */
    fun licenseInfo(block: () -> Unit) {
        launchOnUI {
            repository.selectLicenseInfo().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiLicenseState.value = BaseUiState(isSuccess = it.data)
                    }
                    is BaseResult.Error -> {
                        _uiLicenseState.value =
                            BaseUiState(isError = it.exception.msg)
                    }
                }
                // By the time block runs, uiLicenseState already holds this emission's result, so
                // block can read it directly.
                block.invoke()
            }
        }
    }

}

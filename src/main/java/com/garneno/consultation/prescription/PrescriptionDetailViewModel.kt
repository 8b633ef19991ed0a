/*
 * Drives a prescription audit screen. It loads the prescription detail and the rejection reasons,
 * submits pass or fail decisions for three application types, runs the face status, enrollment and
 * comparison steps, and turns a prescription PDF into an image uri. Most actions follow one path:
 * post a loading BaseUiState on a private MutableStateFlow, collect a BaseResult Flow from the
 * Repository inside launchOnUI, then map Success to isSuccess and Error to isError on the matching
 * read-only StateFlow. Pass and fail decisions both report on uiReview. getData, submitQualified
 * and submitFailed post their loading flag on uiFailedReason, not on the flow that receives their
 * result.
 */
package com.garneno.consultation.prescription

import android.util.Log
import com.garneno.dataservice.model.FaceStatusModel
import com.garneno.dataservice.model.PrescriptionDetail
import com.garneno.dataservice.model.ReasonModel
import com.garneno.dataservice.repository.Repository
import com.garneno.jztbase.BaseUiState
import com.garneno.jztbase.BaseViewModel
import com.garneno.jztcgi.BaseResult
import com.renvorio.jztutils.JztUtils
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrescriptionDetailViewModel : BaseViewModel() {

    /**
     * Local default reasons, each with an empty suggestion. requestFailedReason appends them after
     * the server reasons unless the channel is 24.
     */
    val reason = listOf(
        ReasonModel(
            reason = "建议作废",
            suggestion = ""
        ),
        ReasonModel(
            reason = "其他原因",
            suggestion = ""
        ),
    )

    /**
     * Resolved through Repository.instance on first access, and that value serves every later
     * call.
     */
    private val repository: Repository by lazy {
        Repository.instance
    }

    /**
     * Holds the detail from getData. On error only the message is kept, not the exception code.
     */
    private val _uiState = MutableStateFlow(BaseUiState<PrescriptionDetail>())
    val uiState: StateFlow<BaseUiState<PrescriptionDetail>> = _uiState

    /**
     * Shared by submitQualified and submitFailed. Success carries an empty string, and errors
     * carry the exception code and message. The local unsupported-type error uses the fixed code
     * 1.
     */
    private val _uiReview = MutableStateFlow(BaseUiState<String>())
    val uiReview: StateFlow<BaseUiState<String>> = _uiReview

    /**
     * Receives the reason list. It is also where getData, submitQualified and submitFailed post
     * their loading flag.
     */
    private val _uiFailedReason = MutableStateFlow(BaseUiState<List<ReasonModel>>())
    val uiFailedReason: StateFlow<BaseUiState<List<ReasonModel>>> = _uiFailedReason

    /**
     * Holds the selectIfNeedFace result from getFaceStatus.
     */
    private val _uiFaceStatusState = MutableStateFlow(BaseUiState<FaceStatusModel>())
    val uiFaceStatusState: StateFlow<BaseUiState<FaceStatusModel>> = _uiFaceStatusState

    /**
     * Unit state from updateFace, where isSuccess = Unit means the upload succeeded.
     */
    private val _uiUpdateFaceState = MutableStateFlow(BaseUiState<Unit>())
    val uiUpdateFaceState: StateFlow<BaseUiState<Unit>> = _uiUpdateFaceState

    /**
     * Unit state from compareFace, where isSuccess = Unit means the comparison call succeeded.
     */
    private val _uiFaceCompareState = MutableStateFlow(BaseUiState<Unit>())
    val uiFaceCompareState: StateFlow<BaseUiState<Unit>> = _uiFaceCompareState

    /**
     * A null auditApplicationId is sent as an empty string. When showLoading is false,
     * uiFailedReason is left as it was, so a silent refresh shows no loading state.
     */
    fun getData(auditApplicationId: String?, showLoading: Boolean) {
        if (showLoading)
            _uiFailedReason.value = BaseUiState(isLoading = true)
        launchOnUI {
            // Each emission replaces uiState, so the last result emitted by the flow is the one
            // that stays.
            repository.getPrescriptionDetail(auditApplicationId.orEmpty()).collect { it ->
                when (it) {
                    is BaseResult.Success -> {
                        _uiState.value = BaseUiState(isSuccess = it.data)
                    }

                    is BaseResult.Error -> {
                        _uiState.value = BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * 获取审核失败原因
     */
    fun requestFailedReason(businessChannelId: Int?) {
        // Loading is posted before the request starts, and the list that arrives later on this
        // flow replaces it.
        _uiFailedReason.value = BaseUiState(isLoading = true)
        launchOnUI {
            // A new list is built for every emission, so earlier results never pile up across
            // emissions.
            repository.getFailedReason().collect {
                // Channel 24 gets no local default reasons and also drops "其他" from the server list
                val tempReason = if (businessChannelId != null &&
                    businessChannelId == 24
                )
                    ArrayList<ReasonModel>()
                else
                    reason.toMutableList()
                // An Error or null data skips the merge. The local list, or an empty list on
                // channel 24, is still posted as isSuccess, so this flow never carries an error.
                if (it is BaseResult.Success && it.data != null) {
                    // Server reasons go in at index 0, ahead of the local defaults, and "药师超时未审核"
                    // is always removed. Example: server [A, 其他, 药师超时未审核] gives [A, 其他, 建议作废,
                    // 其他原因] on channel 5, and just [A] on channel 24.
                    tempReason.addAll(
                        0,
                        if (businessChannelId == null || businessChannelId != 24)
                            it.data!!.filter { model ->
                                model.reason != "药师超时未审核"
                            }
                        else
                            it.data!!.filter { model ->
                                model.reason != "其他" && model.reason != "药师超时未审核"
                            }
                    )
                }
                _uiFailedReason.value = BaseUiState(isSuccess = tempReason)
            }
        }
    }

    /**
     * 通过
     */
    fun submitQualified(interviewId: Int?, auditApplicationId: String?, prescriptionId: String?, prescriptionUrl: String?, applicationType: Int) {
        // The loading flag goes to uiFailedReason while the outcome goes to uiReview, so the
        // screen must watch both.
        _uiFailedReason.value = BaseUiState(isLoading = true)
        launchOnUI {
            // Each type sends a different id. Type 1 sends interviewId, type 2 sends
            // prescriptionId and prescriptionUrl, and type 3 sends auditApplicationId. Every
            // success is reported as isSuccess = "" on uiReview.
            when (applicationType) {
                //数字化
                1 -> {
                    repository.submitQualified(interviewId)
                        .collect {
                            when (it) {
                                is BaseResult.Success -> {
                                    _uiReview.value = BaseUiState(isSuccess = "")
                                }

                                is BaseResult.Error -> {
                                    _uiReview.value = BaseUiState(
                                        code = it.exception.code,
                                        isError = it.exception.msg,
                                    )
                                }
                            }
                        }
                }
                //纸质
                2 -> {
                    // A null prescriptionId or prescriptionUrl is sent as an empty string rather
                    // than rejected.
                    repository.submitQualifiedByPaper(prescriptionId.orEmpty(), prescriptionUrl.orEmpty())
                        .collect {
                            when (it) {
                                is BaseResult.Success -> {
                                    _uiReview.value = BaseUiState(isSuccess = "")
                                }

                                is BaseResult.Error -> {
                                    _uiReview.value = BaseUiState(
                                        code = it.exception.code,
                                        isError = it.exception.msg,
                                    )
                                }
                            }
                        }
                }
                //图片
                3 ->
                    repository.submitQualifiedByImg(auditApplicationId.orEmpty()).collect {
                        when (it) {
                            is BaseResult.Success -> {
                                _uiReview.value = BaseUiState(isSuccess = "")
                            }

                            is BaseResult.Error -> {
                                _uiReview.value = BaseUiState(
                                    code = it.exception.code,
                                    isError = it.exception.msg,
                                )
                            }
                        }
                    }
                else -> {
                    // Any type other than 1, 2 or 3 makes no repository call and reports this
                    // local error.
                    _uiReview.value = BaseUiState(isError = "处方类型不支持，请到PC端审核", code = 1)
                }
            }
        }
    }

    /**
     * 不通过
     */
    fun submitFailed(
        interviewId: Int?,
        reason: String,
        proposeAbandon: Int,
        suggestion: String,
        auditApplicationId: String?,
        prescriptionId: String?,
        applicationType: Int
    ) {
        _uiFailedReason.value = BaseUiState(isLoading = true)
        // Unlike submitQualified, the branch is chosen before any coroutine is launched. An
        // unsupported type is therefore posted to uiReview at once, during this call.
        when (applicationType) {
            //数字化
            1 -> {
                launchOnUI {
                    // Only type 1 sends proposeAbandon and suggestion. The paper and image paths
                    // send reason alone. Here reason is the String parameter, which shadows the
                    // reason list property.
                    repository.submitFailed(interviewId, reason, proposeAbandon, suggestion)
                        .collect {
                            when (it) {
                                is BaseResult.Success -> {
                                    _uiReview.value = BaseUiState(isSuccess = "")
                                }

                                is BaseResult.Error -> {
                                    _uiReview.value = BaseUiState(
                                        code = it.exception.code,
                                        isError = it.exception.msg,
                                    )
                                }
                            }

                        }
                }
            }
            //纸质
            2 -> {
                launchOnUI {
                    // A null prescriptionId is sent as an empty string.
                    repository.submitFailedByPaper(prescriptionId.orEmpty(), reason)
                        .collect {
                            when (it) {
                                is BaseResult.Success -> {
                                    _uiReview.value = BaseUiState(isSuccess = "")
                                }

                                is BaseResult.Error -> {
                                    _uiReview.value = BaseUiState(
                                        code = it.exception.code,
                                        isError = it.exception.msg,
                                    )
                                }
                            }
                        }
                }
            }
            //图片
            3 ->
                launchOnUI {
                    // A null auditApplicationId is sent as an empty string.
                    repository.submitFailedByImg(auditApplicationId.orEmpty(), reason)
                        .collect {
                            when (it) {
                                is BaseResult.Success -> {
                                    _uiReview.value = BaseUiState(isSuccess = "")
                                }

                                is BaseResult.Error -> {
                                    _uiReview.value = BaseUiState(
                                        code = it.exception.code,
                                        isError = it.exception.msg,
                                    )
                                }
                            }
                        }
                }
            else -> {
                // Same fixed code 1 and message as in submitQualified, so the screen handles both
                // alike.
                _uiReview.value = BaseUiState(isError = "处方类型不支持，请到PC端审核", code = 1)
            }
        }
    }

    fun getFaceStatus() {
        // Loading is posted at once, then replaced by the FaceStatusModel or the error message.
        _uiFaceStatusState.value = BaseUiState(isLoading = true)
        launchOnUI {
            repository.selectIfNeedFace().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiFaceStatusState.value = BaseUiState(isSuccess = it.data)
                    }

                    is BaseResult.Error -> {
                        _uiFaceStatusState.value = BaseUiState(isError = it.exception.msg)
                    }

                }
            }
        }
    }

    /**
     * Success is signalled as isSuccess = Unit, since the call returns nothing to show.
     */
    fun updateFace(bmpStr: String) {
        _uiUpdateFaceState.value = BaseUiState(isLoading = true)
        launchOnUI {
            // bmpStr is passed through unchanged. Errors keep only the message, not the exception
            // code.
            repository.updateFace(bmpStr).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiUpdateFaceState.value = BaseUiState(isSuccess = Unit)
                    }

                    is BaseResult.Error -> {
                        _uiUpdateFaceState.value = BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * interviewId is non-null here, unlike the nullable ids of the submit methods. Only success or
     * the error message is reported.
     */
    fun compareFace(interviewId: Int, bmpStr: String) {
        _uiFaceCompareState.value = BaseUiState(isLoading = true)
        launchOnUI {
            repository.faceCompare(interviewId, bmpStr).collect {
                when (it) {
                    is BaseResult.Success -> {
                        _uiFaceCompareState.value = BaseUiState(isSuccess = Unit)
                    }

                    is BaseResult.Error -> {
                        _uiFaceCompareState.value = BaseUiState(isError = it.exception.msg)
                    }
                }
            }
        }
    }

    /**
     * Reports the result only through block. A saved uri comes as its string, and any failure
     * comes as an empty string.
     */
    fun getPdfUri(url: String, block: (uri: String) -> Unit) {
        launchOnUI {
            // Each emission of getPdf starts its own launchOnIO coroutine that downloads url
            // again, renders it and calls block. So block runs once per emission, from inside that
            // coroutine.
            repository.getPdf(url).collect { resp ->
                launchOnIO {
                    try {
                        // A null path from downloadFile becomes File("") instead of being stopped
                        // here.
                        val file = JztUtils.downloadFile(url)
                        JztUtils.pdfToBitmap(File(file.orEmpty())).also {
                            // A null uri (nothing saved) is reported as the empty failure marker.
                            block(JztUtils.saveBitmapToUri(it, "prescription")?.toString().orEmpty())
                        }
                    } catch (e: Exception) {
                        // Any exception reaches block as "", the same marker as a missing uri, and
                        // is then logged under the tag "TAG".
                        block("")
                        Log.e("TAG", "getPdf: ${e.message}")
                    }
                }

            }
        }
    }
}

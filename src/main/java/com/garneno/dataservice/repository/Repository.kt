/*
 * Gathers the app's request calls behind one shared Repository object, and each request method
 * returns a Kotlin Flow that callers collect to get the result. The earlier methods hand their
 * request call to the inherited helpers flowApi or flowApiCustom, while most later ones build a
 * cold flow that emits the single value returned by apiCall. Beside the requests, the object keeps
 * the user's online status in memory and mirrors it in LocalCacheManager under the key
 * "userOnlineStatus", so saveOnlineStatus writes both and getOnlineStatus falls back to the cache.
 */
package com.garneno.dataservice.repository

import com.garneno.commmanager.LocalCacheManager
import com.garneno.dataservice.cgi.BaseResource
import com.garneno.dataservice.cgi.ResponseObserver
import com.garneno.dataservice.model.AuditRecordModel
import com.garneno.dataservice.model.AutoSignDay
import com.garneno.dataservice.model.CaSignModel
import com.garneno.dataservice.model.DashboardModel
import com.garneno.dataservice.model.FaceStatusModel
import com.garneno.dataservice.model.InfoModel
import com.garneno.dataservice.model.LicenseInfoModel
import com.garneno.dataservice.model.LoginModel
import com.garneno.dataservice.model.OnlineModel
import com.garneno.dataservice.model.Prescription
import com.garneno.dataservice.model.PrescriptionDetail
import com.garneno.dataservice.model.ReasonModel
import com.garneno.dataservice.model.RetrievePasswordAccountInfo
import com.garneno.dataservice.model.VersionModel
import com.garneno.jztcgi.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * @Description 网络请求统一定义
 */
class Repository private constructor() : ResponseObserver() {
    /**
     * The constructor is private, so this lazily created instance is the only Repository; the
     * default lazy delegate is synchronized, so the first access from any thread builds it once
     * and later accesses reuse it.
     */
    companion object {
        val instance: Repository by lazy { Repository() }
    }

    /**
     * In-memory copy of the online status, where 0 means nothing has been loaded yet in this
     * process.
     */
    private var userOnlineStatus: Int = 0

    /**
     * Sets the field first and then persists the same value, so a later process, whose field
     * starts at 0, can still read it back.
     */
    fun saveOnlineStatus(userOnlineStatus: Int){
        this.userOnlineStatus = userOnlineStatus
        LocalCacheManager.getInstance()
            .put("userOnlineStatus", this.userOnlineStatus)
    }

    fun getOnlineStatus(): Int{
        // A zero field triggers a cache read, which also defaults to 0 when the key is absent. For
        // example, after saveOnlineStatus(2) a fresh process reads 2 from the cache and keeps it
        // in the field; if 0 was saved, every call reads the cache again and still returns 0.
        if (userOnlineStatus == 0) {
            userOnlineStatus = LocalCacheManager.getInstance()
                .getInt("userOnlineStatus", 0)
        }
        return userOnlineStatus
    }

    suspend fun getPdf(url: String): Flow<Response<ResponseBody>>{
        // catch only handles exceptions from upstream of it: it prints the stack trace and lets
        // the flow complete without emitting, so a collector receives no Response at all on
        // failure rather than an error.
        return flowApiCustom { getPdfRequest(url) }.catch { it.printStackTrace() }
    }

    /**
     * 版本更新
     */
    suspend fun getVersion(): Flow<BaseResult<VersionModel>> {
        // Unlike the flow { emit(apiCall { ... }) } methods further down, this passes the request
        // straight to flowApi, so how errors and results are wrapped depends on that helper.
        return flowApi { getVersionRequest() }
    }
    /*
     *用户登录
     */
    suspend fun login(accountName: String, pwd: String, isEncrypt: String): Flow<BaseResult<LoginModel>> {
        return flowApi { loginRequest(accountName, pwd, isEncrypt) }
    }
    /**
     * 获取短信验证码
     */
    suspend fun getVerificationCode(loginId: String,phone: String, code: String): Flow<BaseResult<Unit>>{
        return flowApi { getVerificationCodeRequest(loginId, phone, code) }
    }
    /**
     * 通过手机号获取关联账号
     */
    suspend fun getPhoneAssociationAccount(phone: String): Flow<BaseResult<ArrayList<RetrievePasswordAccountInfo>>>{
        return flowApi { getPhoneAssociationAccountRequest(phone) }
    }

    /**
     * 验证短信验证码
     */
    suspend fun checkVerificationCode(loginId: String, phone: String, identCode: String): Flow<BaseResult<Unit>>{
        return flowApi { checkVerificationCodeRequest(loginId, phone, identCode) }
    }

    /**
     * 修改密码
     */
    suspend fun updatePwd(loginId: String, phone: String, password: String, passwordConfirm: String): Flow<BaseResult<Unit>>{
        return flowApi { updatePwdRequest(loginId, phone, password, passwordConfirm) }
    }

    /**
     * 获取图片验证码
     */
    suspend fun getImgVerificationCode(): Flow<ResponseBody>{
        // Same catch handling as getPdf: on failure the collector simply gets no ResponseBody and
        // must cope with an empty flow.
        return flowApiCustom { getImgVerificationCodeRequest() }.catch { it.printStackTrace() }
    }
    /**
     * 用药审核记录
     */
    suspend fun getAuditRecords(startDate: String, endDate: String, pharmacyName: String,
                                status: Int, page: Int, size: Int): Flow<BaseResult<AuditRecordModel>>{
        return flowApi { getAuditRecordsRequest(startDate, endDate, pharmacyName, status, page, size) }
    }

    /**
     * Status and paging values are forwarded to the request unchanged; nothing here checks their
     * ranges.
     */
    suspend fun getCaSignList(status: Int, page: Int, size: Int): Flow<BaseResult<CaSignModel>>{
        return flowApi { getCaSignListRequest(status, page, size) }
    }
    /**
     * 签章
     */
    suspend fun prescriptionSign(id: Int): Flow<BaseResult<Boolean>>{
        return flowApi { prescriptionSignRequest(id) }
    }

    /**
     * 待审处方列表
     */
    suspend fun getPrescriptionReview(page: Int, size: Int, sortType: Int): Flow<BaseResult<Prescription>> = flow {
        // The flow builder is cold, so building it does no network work; the request runs only
        // when the flow is collected, and runs again for each collection.
        emit(
            apiCall {
                getPrescriptionReviewRequest(page, size, sortType)
            }
        )
    }
     /**
     * 待审处方详情
     */
    suspend fun getPrescriptionDetail(auditApplicationId: String): Flow<BaseResult<PrescriptionDetail>> = flow {
        emit(
            apiCall {
                getPrescriptionDetailRequest(auditApplicationId)
            }
        )
    }
    /**
     * 获取处方不合格理由
     */
    suspend fun getFailedReason(): Flow<BaseResult<List<ReasonModel>>> = flow {
        emit(
            apiCall {
                getFailedReasonRequest()
            }
        )
    }

    /**
     * 处方审方通过提交
     */
    suspend fun submitQualified(interviewId: Int?): Flow<BaseResult<Unit>> = flow {
        // interviewId is nullable and passed through as-is, so a null reaches the request
        // unchanged.
        emit(
            apiCall {
                submitQualifiedRequest(interviewId)
            }
        )
    }

    /*
     *线下处方通过提交
     */
    suspend fun submitQualifiedByPaper(prescriptionId: String, prescriptionUrl: String) = flow {
        // No return type is declared here, so the element type of the flow is inferred from
        // whatever apiCall returns for this request.
        emit(
            apiCall {
                submitQualifiedByPaperRequest(prescriptionId, prescriptionUrl)
            }
        )
    }

    /*
     *电子处方通过提交
     */
    suspend fun submitQualifiedByImg(auditApplicationId: String) = flow {
        emit(
            apiCall {
                submitQualifiedByImgRequest(auditApplicationId)
            }
        )
    }

    /**
     * 处方不合格审核提交
     */
    suspend fun submitFailed(interviewId: Int?, reason: String, proposeAbandon: Int, suggestion: String): Flow<BaseResult<Unit>> = flow {
        emit(
            apiCall {
                submitFailedRequest(interviewId, reason, proposeAbandon, suggestion)
            }
        )
    }

    /*
     *线下处方不通过提交
     */
    suspend fun submitFailedByPaper(prescriptionId: String, reason: String) = flow {
        emit(
            apiCall {
                submitFailedByPaperRequest(prescriptionId, reason)
            }
        )
    }

    /*
     *处方审核不通过提交
     */
    suspend fun submitFailedByImg(auditApplicationId: String, reason: String) = flow {
        emit(
            apiCall {
                submitFailedByImgRequest(auditApplicationId, reason)
            }
        )
    }

    /**
     * registerIds is sent as one string, so any joining of several ids must happen before this
     * call.
     */
    suspend fun insertPushDevice(registerIds: String) = flow {
        emit(
            apiCall {
                insertPushDeviceRequest(registerIds)
            }
        )
    }

    /**
     * Like the other methods without a declared type, changing what the request returns silently
     * changes this flow's type for every caller.
     */
    suspend fun getDashboard() = flow {
        emit(
            apiCall {
                getDashboardRequest()
            }
        )
    }

    suspend fun getDashboardAwaitCount() = flow {
        // Fetches a count separately from getDashboard, so collecting both means two separate
        // requests.
        emit(
            apiCall {
                getDashboardAwaitCountRequest()
            }
        )
    }

    /*
     *关闭自动签名
     */
    suspend fun closeAutoSign() = flow {
        emit(
            apiCall {
                closeAutoSignRequest()
            }
        )
    }

    /*
     *开启自动签名
     */
    suspend fun openAutoSign() = flow {
        emit(
            apiCall {
                openAutoSignRequest()
            }
        )
    }

    /*
     *签署基层用药审核协议
     */
    suspend fun grantYwxAutoSign() = flow {
        emit(
            apiCall {
                grantYwxAutoSignRequest()
            }
        )
    }

    /*
     *开启自动签名请求是否基层用药审核协议
     */
    suspend fun getOpenAutoSignDay() = flow {
        // Despite the name, this only reads state; it does not open automatic signing, which
        // openAutoSign does.
        emit(
            apiCall {
                getOpenAutoSignDayRequest()
            }
        )
    }

    /*
     *获取用户在线状态
     */
    suspend fun getDashboardStatus() = flow {
        // Nothing here writes the result to userOnlineStatus; callers that want it cached must
        // pass it to saveOnlineStatus themselves.
        emit(
            apiCall {
                getDashboardStatusRequest()
            }
        )
    }

    /*
     *用户上线
     */
    suspend fun online() = flow {
        // online and onlineV2 issue different requests; switching a caller between them changes
        // which request is sent.
        emit(
            apiCall {
                onlineRequest()
            }
        )
    }

    /*
     *用户上线V2
     */
    suspend fun onlineV2() = flow {
        emit(
            apiCall {
                onlineV2Request()
            }
        )
    }

    /*
     *用户下线
     */
    suspend fun offline() = flow {
        emit(
            apiCall {
                offlineRequest()
            }
        )
    }

    /*
     *获取用户信息
     */
    suspend fun getInfo() = flow {
        emit(
            apiCall {
                getInfoRequest()
            }
        )
    }



    /**
     * 人脸识别
     */
    suspend fun faceCompare(interviewId: Int, head: String): Flow<BaseResult<BaseResource<Unit>>> = flow {
        // The result nests BaseResource inside BaseResult, so callers unwrap two layers to reach
        // the Unit payload.
        emit(
            apiCall {
                faceCompareRequest(interviewId, head)
            }
        )
    }

    /**
     * 上传人脸数据
     */
    suspend fun updateFace(picture: String): Flow<BaseResult<BaseResource<Unit>>> = flow {
        emit(
            apiCall {
                updateFaceRequest(picture)
            }
        )
    }

    /**
     * 查询是否需要人脸验证
     */
    suspend fun selectIfNeedFace(): Flow<BaseResult<FaceStatusModel>> = flow {
        emit(
            apiCall {
                selectIfNeedFaceRequest()
            }
        )
    }

    /**
     * 查询营业执照信息
     */
    suspend fun selectLicenseInfo(): Flow<BaseResult<LicenseInfoModel>> = flow {
        // Like the other apiCall-based methods, the request starts only when this flow is
        // collected.
        emit(
            apiCall {
                selectLicenseInfoRequest()
            }
        )
    }

}

/*
 * Declares the Retrofit endpoints the app calls: password recovery and login, dashboard and
 * on-call status, and prescription audit. The audit calls pass or fail three kinds of
 * prescription: by interviewId, by auditApplicationId for third-party images and by prescriptionId
 * for paper. It also covers failure reasons, CA signing lists, YWX auto-sign, face checks, push
 * device binding, version check and PDF download. Every method is a suspend function and must be
 * called from a coroutine. Most replies are wrapped in BaseResource; getImgVerificationCode and
 * getPdf return raw bodies instead.
 */
package com.garneno.dataservice.cgi

import com.google.gson.JsonObject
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

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    //获取图片验证码
    @GET("/api/validateCodeForApp")
    suspend fun getImgVerificationCode(): ResponseBody

    //获取短信验证码
    @FormUrlEncoded
    @POST("/api/pharmacist/app/getSmsCodeForFindPwd")
    suspend fun getVerificationCode(@Field("loginId") loginId: String, @Field("phone") phone: String, @Field("code") code: String): BaseResource<Unit>

    //校验找回密码输入信息
    @FormUrlEncoded
    @POST("/api/pharmacist/app/forgotPwdVerifyInfo")
    suspend fun checkVerificationCode(@Field("loginId") loginId: String, @Field("phone") phone: String, @Field("identCode") identCode: String): BaseResource<Unit>

    //修改密码
    @FormUrlEncoded
    @POST("/api/pharmacist/app/updatePwd")
    suspend fun updatePwd(@Field("loginId") loginId: String, @Field("phone") phone: String, @Field("password") password: String, @Field("passwordConfirm") passwordConfirm: String): BaseResource<Unit>

    /*手机号关联账号*/
    @GET("/api/pharmacist/app/account/selectPharmacistByPhone")
    suspend fun getPhoneAssociationAccount(@Query("phone") phone: String): BaseResource<ArrayList<RetrievePasswordAccountInfo>>

    /**
     * 登录
     * @param accountname String //账号
     * @param password String //密码
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/login")
    suspend fun login(@Field("loginId") accountname: String, @Field("password") password: String, @Field("isEncrypt")  isEncrypt: String): BaseResource<LoginModel>

    /**
     * Sends the pharmacist id as a query parameter and decodes the reply into DashboardModel, the
     * same type getDashboardAwaitCount returns.
     */
    @GET("/api/pharmacist/app/auth/pharmacist/dashboard")
    suspend fun getDashboard(@Query("pharmacistId") pharmacistId: String): BaseResource<DashboardModel>

    /**
     * Same pharmacistId query and DashboardModel reply type as getDashboard, on a separate path,
     * so the two calls fill the same model type from different endpoints.
     */
    @GET("/api/pharmacist/app/auth/pharmacist/dashboardAwaitCount")
    suspend fun getDashboardAwaitCount(@Query("pharmacistId") pharmacistId: String): BaseResource<DashboardModel>

    /**
     * 执业信息
     * @param pharmacistId String
     */
    @GET("/api/pharmacist/app/auth/pharmacist/info")
    suspend fun getInfo(@Query("pharmacistId") pharmacistId: String): BaseResource<InfoModel>

    /**
     * 上班
     * @param pharmacistId String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/onCallStatus/online")
    suspend fun online(@Field("pharmacistId") pharmacistId: String): BaseResource<String>

    /**
     * 下班
     * @param pharmacistId String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/onCallStatus/offline")
    suspend fun offline(@Field("pharmacistId") pharmacistId: String): BaseResource<String>

    /**
     * 查询状态
     * @param pharmacistId String
     */
    @GET("/api/pharmacist/app/auth/pharmacist/onCallStatus")
    suspend fun getDashboardStatus(@Query("pharmacistId") pharmacistId: String): BaseResource<Int>

    /**
     * 上班v2
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/onCallStatus/v2/online")
    suspend fun onlineV2(@Field("pharmacistId") pharmacistId: String): BaseResource<OnlineModel>

    /**
     * 处方审核 - 待审核处方列表
     * @param pharmacistId String
     * @param page Int
     * @param size Int
     * @param sortType Int
     */
    @GET("/api/pharmacist/app/auth/audit/awaitList")
    suspend fun getPrescriptionReview(@Query("pharmacistId") pharmacistId: String, @Query("page") page: Int, @Query("size") size: Int, @Query("orderBy") sortType: Int): BaseResource<Prescription>

    /**
     * 处方审核 - 处方详情
     * @param auditApplicationId String
     */
    @GET("/api/pharmacist/app/auth/audit/detail")
    suspend fun getPrescriptionDetail(@Query("auditApplicationId") auditApplicationId: String): BaseResource<PrescriptionDetail>

    /**
     * 处方审核 - 审核合格
     * @param interviewId Int?
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/pass")
    suspend fun submitQualified(@Field("interviewId") interviewId: Int?): BaseResource<Unit>

    /**
     * 三方处方审核合格
     * @param auditApplicationId String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/thirdPass")
    suspend fun submitQualifiedByImg(@Field("auditApplicationId") auditApplicationId: String): BaseResource<Unit>

    /**
     * 处方审核 -线下纸质处方审核合格
     * @param prescriptionId String
     * @param prescriptionUrl String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/paperPass")
    suspend fun submitQualifiedByPaper(@Field("prescriptionId") prescriptionId: String, @Field("prescriptionUrl") prescriptionUrl: String): BaseResource<Unit>

    /**
     * 处方审核 - 审核不合格
     * @param interviewId Int?
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/notPass")
    suspend fun submitFailed(@Field("interviewId") interviewId: Int?, @Field("reason") reason: String, @Field("isProposeAbandon") proposeAbandon: Int, @Field("suggestion") suggestion: String): BaseResource<Unit>

    /**
     * 处方审核 - 审核不合格
     * @param auditApplicationId String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/thirdNotPass")
    suspend fun submitFailedByImg(
        @Field("auditApplicationId") auditApplicationId: String,
        @Field("reason") reason: String
    ): BaseResource<Unit>

    /**
     * 处方审核 - 线下纸质处方审核不合格
     * @param prescriptionId String
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/audit/paperNotPass")
    suspend fun submitFailedByPaper(
        @Field("prescriptionId") prescriptionId: String,
        @Field("reason") reason: String
    ): BaseResource<Unit>

    /**
     * 不合格原因选择
     */
    @GET("/api/pharmacist/app/auth/audit/selectReasonList")
    suspend fun getFailedReason(): BaseResource<List<ReasonModel>>

    /**
     * This one is not form-encoded: the converter registered on the client writes the JsonObject
     * as the request body. Its keys are whatever the caller puts in, and nothing checks them at
     * compile time. The reply's data is a Boolean.
     */
    @POST("/api/pharmacist/app/auth/pharmacist/setSignStatus")
    suspend fun prescriptionSign(@Body params: JsonObject): BaseResource<Boolean>

    /**
     * 绑定推送设备
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/insertPushDevice")
    suspend fun insertPushDevice(@Field("registerIds") registerIds: String, @Field("pharmacistId") pharmacistId: String): BaseResource<Unit>


    /**
     * ca签章处方列表
     */
    @GET("/api/pharmacist/app/auth/pharmacist/getSignList")
    suspend fun getCaSignList(
        @Query("pharmacistId") pharmacistId: String,
        @Query("signStatus") status: Int,
        @Query("page") page: Int,
        @Query("pageSize") size: Int,
    ): BaseResource<CaSignModel>

    /**
     * 审方记录
     */
    @GET("/api/pharmacist/app/auth/audit/records")
    suspend fun getAuditRecords(
        @Query("pharmacistId") pharmacistId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pharmacyName") pharmacyName: String,
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResource<AuditRecordModel>

    /**
     * 是否需要人脸
     */
    @GET("/api/pharmacist/app/auth/selectPharmacistFaceLoginInfo")
    suspend fun selectIfNeedFace(@Query("pharmacistId") pharmacistId: String): BaseResource<FaceStatusModel>

    /**
     * 比对人脸
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/faceCompare")
    suspend fun faceCompare(
        @Field("interviewId") interviewId: Int,
        @Field("head") head: String,
        @Field("pharmacistId") pharmacistId: String
    ): BaseResource<BaseResource<Unit>>


    /**
     * 更新人脸
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/updatePersonCredentials")
    suspend fun updateFace(
        @Field("picture") picture: String,
        @Field("pharmacistId") pharmacistId: String
    ): BaseResource<BaseResource<Unit>>

    /**
     * 检查版本更新
     */
    @GET("/api/pharmacist/app/version/checkUpdate")
    suspend fun getVersion(
        @Query("platform") platform: Int,
        @Query("versionName") versionName: String
    ): BaseResource<VersionModel>

    @GET
    suspend fun getPdf(@Url url: String): Response<ResponseBody>

    /**
     * 查询是否开启YWX自动签章
     */
    @GET("/api/pharmacist/app/auth/pharmacist/getAutoAuthInfo")
    suspend fun getOpenAutoSignDay(@Query("pharmacistId") pharmacistId: String): BaseResource<AutoSignDay>

    /**
     * 开通YWX自动签章
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/autoSignAuth")
    suspend fun openAutoSign(@Field("pharmacistId") pharmacistId: String): BaseResource<Boolean>

    /**
     * 关闭YWX自动签章
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/closeAutoSignAuth")
    suspend fun closeAutoSign(@Field("pharmacistId") pharmacistId: String): BaseResource<Boolean>

    /**
     * 更新YWX自动签章授权
     */
    @FormUrlEncoded
    @POST("/api/pharmacist/app/auth/pharmacist/updateAutoAuthCASign")
    suspend fun grantYwxAutoSign(
        @Field("pharmacistId") pharmacistId: String,
    ): BaseResource<Unit>


    /*电子签名证书*/
    @GET("api/pharmacist/selectLicenseInformForApp")
    suspend fun selectLicenseInfo(@Query("pharmacistId") pharmacistId: String): BaseResource<LicenseInfoModel>

}

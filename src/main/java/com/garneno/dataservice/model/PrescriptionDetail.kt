/*
 * Holds one prescription review record with patient, doctor, drug, chat and upload data, and
 * derives display values from it. The URL getter, getShowChat and getStateText read
 * applicationType and status on each call, so they follow later changes to the mutable
 * applicationType.
 */
package com.garneno.dataservice.model

import com.garneno.dataservice.cgi.ServerConfig

data class PrescriptionDetail(
    var applicationType: Int? = 0, //1.处方模板(拍照上传) 2.处方模板(电子处方查询) 3.自由处方
    val interviewId: Int? = 0,          //复诊ID
    val prescriptionId: String? = "",   //处方ID
    val status: Int? = 0,               //处方状态1.待审核2.审核通过3.审核不通过
    val reason: String? = null,         //审核不通过理由
    val remark: String? = null,         //审批意见
    val patient: Patient? = null,       //患者信息
    val doctor: Doctor? = null,         //医生信息
    val prescriptions: List<Prescriptions>? = ArrayList(),  //西药单信息
    val chats: List<ChatRecord>? = ArrayList(),             //群聊记录
    val files: List<UploadRecord>? = ArrayList(),           //医生上传记录
    val extra: Extra? = null,       //复诊单线上、线下标记  legacy=0表示线上 legacy=1表示当前沟通为线下沟通
    val businessChannelId: Int? = null, //处方渠道 1 正常渠道 2 直通车渠道
    val pharmacistMockSign: Int = 20    //沟通界面底部按钮文案。 20:在线沟通 30:线下沟通 40:继续沟通
) : BaseModel() {
    var prescriptionUrl: String? = ""
        get() {
            // Only types 1 and 2 pass the stored path through ServerConfig.handleImagePath on each
            // read; other or null types return it as stored.
            return if (applicationType == 1 || applicationType == 2) {
                ServerConfig.handleImagePath(field)
            } else {
                field
            }
        }  //处方图片

    fun getShowChat(): Boolean {
        // A null prescriptions list counts as not flagged; null or empty chats hide the chat.
        return applicationType == 1
                && !(chats.isNullOrEmpty() || prescriptions?.firstOrNull()?.ncdFlag == 1)
    }  //是否显示群聊

    fun getStateText(): String {
        var state = ""
        // Status 3 with a null reason gives "不合格 " with a trailing space; a null or unknown status
        // gives an empty string.
        when (status) {
            1 -> {
                state = "申请审核 ${remark ?: ""}"
            }
            2 -> {
                state = "合格 "
            }
            3 -> {
                state = "不合格 ${reason ?: ""}"
            }
        }
        return state
    }
}

/*
 * Holds one row of a prescription application list read from JSON by Gson and turns its raw codes
 * and times into labelled display strings. The two alternate keys let either JSON spelling fill
 * pharmacyName and auditApplicationId. The text getters only read fields: null text becomes empty,
 * and unknown codes become blank or a placeholder.
 */
package com.garneno.dataservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 数据处方中心-开（审）方申请列表查询 返回实体
 */
data class PrescriptionList(
    val prescriptionId: String?,
    val pharmacyId: Int?,
    @SerializedName(value = "pharmacyName", alternate = ["memberName"])
    val pharmacyName: String?,
    val applicationType: Int?,
    val status: Int?,
    val startTime: String?,
    val endTime: String?,
    val deadline: String?,
    val deadlineNotice: Int?,
    val remark: String?,
    @SerializedName(value = "auditApplicationId", alternate = ["auditapplicationId"])
    val auditApplicationId: String? = null, // 审方记录Id
    val archivingStatus: Int? = null,
    val reason: String? = null,
    val interviewId: Int? =null// 面诊ID
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode,
     * toString and copy ignore it.
     */
    var isSign: Boolean = false


    fun getPrescriptionIdText(): String {
        return "处方号 " + (prescriptionId ?: "")
    }

    fun getStatusText(): String {
        // For example, status 2 gives the qualified label, while null or 4 gives an empty string.
        return when (status) {
            1 -> "申请审核"
            2 -> "合格"
            3 -> "不合格"

            else -> ""
        }
    }


    fun getStartTimeText(): String {
        return "申请时间  " + (startTime ?: "")
    }

    fun getEndTimeText(): String {
        return "结束时间  " + (endTime ?: "")
    }

    /**
     * Reads endTime as well, so it matches getEndTimeText except for its label.
     */
    fun getAuditTimeText(): String {
        return "审核时间  " + (endTime ?: "")
    }

    fun getPrescriptionTypeText(): String {
        // Unlike the status text, a null or unknown type still shows the label, followed by a "--"
        // placeholder.
        return when (applicationType) {
            1 -> "处方类型  电子处方"
            2 -> "处方类型  纸质处方"
            3 -> "处方类型  处方图片"
            4 -> "处方类型  数据处方"
            else -> "处方类型 --"
        }
    }

    fun getPharmacyNameText(): String {
        return pharmacyName ?: ""
    }

    fun getAuditStateText(): String {
        // Reads archivingStatus rather than status, so an application's review result and its
        // archive state are labelled separately.
        return when (archivingStatus) {
            1 -> "未处理"
            2 -> "已归档"
            else -> ""
        }
    }
}

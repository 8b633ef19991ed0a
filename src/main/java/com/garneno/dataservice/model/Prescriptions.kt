/*
 * Holds one prescription with its drugs, doctor, pharmacist and institution data, and passes each
 * electronic stamp image path through ServerConfig.handleImagePath when it is read. The stamp
 * properties sit in the class body, so Kotlin leaves them out of equals, hashCode, copy and
 * toString.
 */
package com.garneno.dataservice.model

import android.text.TextUtils
import com.garneno.dataservice.cgi.ServerConfig
import java.io.Serializable

data class Prescriptions(
        val prescriptionId: String? = "",
        val prescriptionDate: String? = "",
        val receiptId: String? = "",
        val diagnosis: String? = "",
        val pharmacyId: Int? = 0,
        val pharmacyRemark: String? = "",
        val doctorId: Int? = 0,
        val firstDoctorId: Int? = 0,
        val doctorName: String? = "",
        val firstDoctorName: String? = "",
        val pharmacistId: Int? = 0,
        val pharmacistName: String? = "",
        val status: Int? = 0,
        val drugs: List<Drugs>? = ArrayList(),
        val ncdFlag: Int = 0,//1为续方处方单，0为非续方处方单，默认给0
        val institutionName: String? = "",//机构名
        val longTermFlag: Int = 0//是否长期处方
) : Serializable {
    private var isNcdFlag: Boolean? = false//如果这个为True，就是续方处方单

    @Suppress("UNUSED")
    fun setNcdFlag(isNcdFlag: Boolean?) {
        this.isNcdFlag = isNcdFlag
    }

    fun isNcdFlag(): Boolean? {
        // The renewal answer comes from the constructor flags, not from the stored field. A
        // longTermFlag of 1 gives false even when ncdFlag is 1; otherwise the result is true only
        // when ncdFlag is 1.
        return if (longTermFlag == 1)
            false //如果是长期处方，则不是续方处方单
        else ncdFlag == 1
    }

    /**
     * 患者首次就诊处生成电子签章
     */
    var firstDoctorStamp: String? = ""
        get() {
            // A null or empty stored path reads back as an empty string without calling
            // handleImagePath.
            return if (TextUtils.isEmpty(field))
                ""
            else
                ServerConfig.handleImagePath(field)
        }

    /**
     * 医生电子签章
     */
    var doctorStamp: String? = ""
        get() {
            return if (TextUtils.isEmpty(field))
                ""
            else
                ServerConfig.handleImagePath(field)
        }
    /**
     * 执业药师电子签章
     */
    var pharmacistStamp: String? = ""
        get() {
            // Unlike the two stamps above, this getter has no empty check, so null or empty values
            // go straight to handleImagePath.
            return ServerConfig.handleImagePath(field)
        }
    /**
     * 下单客服电子签章
     */
    var approveStamp: String? = ""
        get() {
            return ServerConfig.handleImagePath(field)
        }
    /**
     * 机构电子签章
     */
    var deployStamp: String? = ""
        get() {
            return ServerConfig.handleImagePath(field)
        }
    /**
     * 药师审方电子签章
     */
    var pharmacistAuditStamp: String? = ""
        get() {
            return ServerConfig.handleImagePath(field)
        }

    /**
     * A null institution name yields just the fixed suffix.
     */
    val hospitalNamePrescription: String
        get() = (institutionName ?: "") + "\u5904\u65b9\u7b3a"
}

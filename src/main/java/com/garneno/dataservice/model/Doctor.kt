package com.garneno.dataservice.model

import com.garneno.dataservice.cgi.ServerConfig
import java.io.Serializable

/**
 * 医生信息
 */
data class Doctor(
    val doctorId: Int? = 0,
    val doctorName: String? = "",
    val hospitalName: String? = "",
    val hospitalOrgCode: String? = ""
) : Serializable {


    //处方单名称
    fun getHospitalNamePrescription() = (hospitalName ?: "") + "处方笺"

    //医院公章
    val hospitalSeal: String = ""
        get() = ServerConfig.handleImagePath(field)

    //医生头像
    var head: String? = ""
        get() = ServerConfig.handleImagePath(field)

}

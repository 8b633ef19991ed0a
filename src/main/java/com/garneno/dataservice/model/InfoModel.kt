/*
 * Mutable pharmacist profile, in which autoAuthTag has no default, so every construction must pass
 * it, even as null.
 */
package com.garneno.dataservice.model

data class InfoModel(
    var pharmacistName: String = "",
    var pharmacistType: Int = 0,
    var head: String = "",
    var phone:String = "",
    var idcar: String = "",
    var openId: String = "",
    var autoAuthTag: Int? /*药师是否已自动认证,1是,null未认证*/,
    var institutionName: String? = ""
)

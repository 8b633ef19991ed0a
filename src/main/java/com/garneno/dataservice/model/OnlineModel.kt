/*
 * Data model extending BaseModel with a nullable extra code and message.
 */
package com.garneno.dataservice.model

data class OnlineModel(
        var extraCode: Int?,
        var extraMsg: String?
) : BaseModel()

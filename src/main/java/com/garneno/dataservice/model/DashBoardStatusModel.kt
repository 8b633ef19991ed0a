/*
 * Wraps one required status integer and has no supertype, unlike the BaseModel subclasses.
 */
package com.garneno.dataservice.model

data class DashBoardStatusModel(
    val status : Int
)

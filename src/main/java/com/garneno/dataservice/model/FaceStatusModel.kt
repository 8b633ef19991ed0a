/*
 * Immutable flags for face collection and face login, plus an integer faceCollect value.
 */
package com.garneno.dataservice.model

data class FaceStatusModel (val canCollectOrNot: Boolean, val faceLogin:Boolean, val hasCollectOrNot:Boolean, val faceCollect: Int)

package com.garneno.dataservice.model

import java.io.Serializable

/**
 * The vars have defaults, so a no-arg instance is text, with no sender (0), sent at 0.
 */
class ChatRecord : Serializable {
    var type = 0 // 消息类型: 0文字 1图片
    var sender = 0 // 发送方: 1医生 2患者
    var sendcontent = "" // 发送内容：文字内容或者图片url
    var sendtime: Long = 0 // 发送时间

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val SENDER_PHYSICIAN = 1
        const val SENDER_PATIENT = 2
    }
}

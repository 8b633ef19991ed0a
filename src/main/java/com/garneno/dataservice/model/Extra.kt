/*
 * Carries interview channel and order data, and each flag is true only when interviewChannelValue
 * is 2 and its matching text is non-empty.
 */
package com.garneno.dataservice.model

import android.text.TextUtils
import java.io.Serializable

data class Extra(
    val interviewChannel: String? = "",
    val interviewChannelValue: Int? = 0,
    val orderId: String? = ""
):Serializable {
    val showSource: Boolean
        get() = interviewChannelValue !=null && interviewChannelValue==2 && !TextUtils.isEmpty(interviewChannel)

    val showOrderId: Boolean
        get() = interviewChannelValue !=null && interviewChannelValue==2 && !TextUtils.isEmpty(orderId)
}

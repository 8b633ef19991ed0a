/*
 * Holds string constants used as keys for bus messages, one per named event.
 */
package com.garneno.dataservice.constant

object Constant {

    const val BUS_PRESCRIPTION_SIGN = "prescription_sign"
    const val BUS_REVIEWED = "reviewed"
    const val BUS_AUTO_REFRESH = "auto_refresh"

    const val BUS_UPDATE_PASSWORD_SUCCESS = "updatePasswordSuccess"
}

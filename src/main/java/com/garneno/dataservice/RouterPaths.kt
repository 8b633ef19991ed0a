/*
 * Keeps every navigation route as a compile-time string constant of the form /group/Name. Screens
 * and callers can then refer to one shared value.
 */
package com.garneno.dataservice

object RouterPaths {
    const val SPLASH = "/splash/SplashActivity"
    const val HIDE = "/hide/HideActivity"
    const val LOGIN = "/login/LoginActivity"
    const val SIGN = "/sign/SignActivity"

    /**
     * Both password-recovery screens share the forgot group.
     */
    const val RETRIEVE_PWD = "/forgot/RetrievePwdActivity"
    const val RESET_PWD = "/forgot/ResetPwdActivity"

    const val VERSION = "/version/VersionActivity"

    const val H5BROWSER = "/browser/H5Activity"

    const val FACE_DETECT = "/face/FaceDetectActivity"
    const val MAIN = "/main/PharmacistsMainActivity"
    const val MINE="/mine/MineActivity"

    // 审计记录
    const val AUDITRECORDS = "/auditrecords/AuditRecordsActivity"

    // ca 签章
    const val CA_SIGN = "/auditrecords/CaSignActivity"

    /**
     * The three prescription routes share the consultation group.
     */
    const val PRESCRIPTION_REVIEW="/consultation/PrescriptionReviewActivity"
    const val PRESCRIPTION_DETAIL = "/consultation/PrescriptionDetailActivity"
    const val PRESCRIPTION_DETAIL_CHAT = "/consultation/PrescriptionDetailChatActivity"
    const val demo="/demo/demoActivity"
}

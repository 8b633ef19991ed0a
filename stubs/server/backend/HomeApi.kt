package backend

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

private const val AUTH = "/api/pharmacist/app/auth/pharmacist"

/** Days an auto-sign grant lasts. */
private const val AUTO_SIGN_DAYS = 3L

/**
 * The home screen: dashboard, profile, on-call status, online and offline, auto-sign info, open
 * and close, the e-signature authorization and the registration-certificate (licence) info.
 */
fun Backend.homeApi() {
    mine("GET", "$AUTH/dashboard") { dashboard(it) }
    mine("GET", "$AUTH/dashboardAwaitCount") { dashboard(it) }
    mine("GET", "$AUTH/info") {
        ok(mapOf("pharmacistName" to it.name, "pharmacistType" to it.pharmacistType,
            "head" to "/head/${it.pharmacistId}.png", "phone" to it.phone, "idcar" to it.idCard,
            "openId" to "open-${it.pharmacistId}", "autoAuthTag" to it.autoAuthTag,
            "institutionName" to it.institution))
    }
    mine("GET", "$AUTH/onCallStatus") { ok(state.onCall[it.pharmacistId] ?: 3) }
    mine("POST", "$AUTH/onCallStatus/v2/online") {
        val expiry = it.caCertExpiry
        if (expiry != null && expiry.isBefore(LocalDate.now())) {
            return@mine fail(303, "您的CA认证已于${expiry}过期，请更新CA认证，以免影响后续审方工作。")
        }
        state.onCall[it.pharmacistId] = 1
        when {
            !it.caPersonSynced -> ok(mapOf("extraCode" to 302,
                "extraMsg" to "您尚未完成CA认证，原因：人员同步不成功。请尽快联系客服协助您完成CA认证，以免影响后续审方工作。"))
            expiry == null -> ok(mapOf("extraCode" to 301,
                "extraMsg" to "您尚未完成CA认证，请尽快完成CA认证，以免影响后续审方工作。"))
            else -> ok(mapOf("extraCode" to 0, "extraMsg" to "${it.name}药师已上线，祝您工作顺利！"))
        }
    }
    mine("POST", "$AUTH/onCallStatus/offline") {
        state.onCall[it.pharmacistId] = 3
        ok("${it.name}药师已离线，好好休息哦！")
    }
    mine("GET", "$AUTH/getAutoAuthInfo") {
        ok(mapOf("residueDay" to residueDay(it), "currentTime" to LocalDate.now().toString()))
    }
    mine("POST", "$AUTH/autoSignAuth") {
        it.autoSignFrom = LocalDateTime.now()
        ok(true)
    }
    mine("POST", "$AUTH/closeAutoSignAuth") {
        it.autoSignFrom = null
        ok(true)
    }
    mine("POST", "$AUTH/updateAutoAuthCASign") {
        it.autoAuthTag = 1
        ok()
    }
    // not under /auth/: the account is the one the pharmacistId names
    get("/api/pharmacist/selectLicenseInformForApp") {
        val owner = state.accounts.find { it.pharmacistId == param("pharmacistId") }
            ?: return@get fail(1, "药师不存在")
        ok(mapOf("licenseEndDate" to (owner.licenseEndDate?.toString() ?: "")))
    }
}

/** An endpoint on the signed-in pharmacist's own data: the pharmacistId sent must be theirs. */
internal fun Backend.mine(method: String, path: String, answer: Call.(Account) -> Reply) {
    val handler: Call.() -> Reply = {
        if (param("pharmacistId") != account!!.pharmacistId) fail(1, "药师信息不符") else answer(account)
    }
    if (method == "GET") get(path, handler) else post(path, handler)
}

/** Awaiting review, today's audits by paper (type 2) or electronic (the other types), to sign. */
private fun Backend.dashboard(account: Account): Reply {
    val mine = state.prescriptions.filter { it.pharmacistId == account.pharmacistId }
    val today = mine.filter { it.endTime?.toLocalDate() == LocalDate.now() }
    fun count(paper: Boolean, status: Int) = today.count { (it.applicationType == 2) == paper && it.status == status }
    return ok(mapOf(
        "awaitCount" to mine.count { it.status == 1 },
        "electronicRxPassCount" to count(false, 2),
        "electronicRxNotPassCount" to count(false, 3),
        "paperRxPassCount" to count(true, 2),
        "paperRxNotPassCount" to count(true, 3),
        "waitMockSignCount" to mine.count { it.signStatus == 10 },
    ))
}

/** Whole days left of the 3-day auto-sign grant, a part day counting as one; 0 when off or over. */
private fun residueDay(account: Account): Long {
    val from = account.autoSignFrom ?: return 0
    val left = Duration.between(LocalDateTime.now(), from.plusDays(AUTO_SIGN_DAYS))
    if (left.isNegative || left.isZero) return 0
    return (left.toMillis() + Duration.ofDays(1).toMillis() - 1) / Duration.ofDays(1).toMillis()
}

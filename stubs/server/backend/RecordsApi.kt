package backend

import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * The audit records (the signed-in pharmacist's audited prescriptions of one status whose
 * audit date lies in the range and whose pharmacy name contains the text given, with the pass and
 * not-pass totals of the whole filter) and the CA-sign lists (by signStatus, 10 to sign, 20
 * signed, with the count of that status). Both list the latest audit first, a page at a time.
 */
fun Backend.recordsApi() {
    mine("GET", "/api/pharmacist/app/auth/audit/records") { account ->
        val (from, to) = try {
            LocalDate.parse(param("startDate")) to LocalDate.parse(param("endDate"))
        } catch (e: DateTimeParseException) {
            return@mine fail(1, "日期格式不正确")
        }
        val audited = state.prescriptions.filter { rx ->
            rx.pharmacistId == account.pharmacistId && rx.endTime?.toLocalDate()?.let { it in from..to } == true &&
                rx.pharmacyName.contains(param("pharmacyName"))
        }
        val status = param("status").toIntOrNull()
        if (status != 2 && status != 3) return@mine fail(1, "审核状态不正确")
        ok(mapOf("totalPass" to audited.count { it.status == 2 }, "totalNotPass" to audited.count { it.status == 3 },
            "list" to page(audited.filter { it.status == status }, "size")))
    }
    mine("GET", "/api/pharmacist/app/auth/pharmacist/getSignList") { account ->
        val rows = state.prescriptions.filter { it.pharmacistId == account.pharmacistId && it.signStatus.toString() == param("signStatus") }
        ok(mapOf("count" to rows.size, "list" to page(rows, "pageSize")))
    }
}

/** The page `page` (from 1) of [rows], latest audit first, [sizeField] naming the page size. */
private fun Call.page(rows: List<Prescription>, sizeField: String): List<Map<String, Any?>> {
    val size = param(sizeField).toIntOrNull() ?: 20
    return rows.sortedByDescending { it.endTime }.drop(((param("page").toIntOrNull() ?: 1) - 1) * size).take(size).map { it.row() }
}

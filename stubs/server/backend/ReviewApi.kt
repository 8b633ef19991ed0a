package backend

import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private const val AUDIT = "/api/pharmacist/app/auth/audit"

/** How close to its deadline a pending prescription is flagged as urgent. */
private val URGENT = Duration.ofHours(2)

internal val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * Reviewing: the waiting list (paged, by deadline or by arrival), the detail, the audit decisions
 * by application type, the not-pass reasons, the CA signature of audited prescriptions and the PDF
 * of an image or data prescription.
 */
fun Backend.reviewApi() {
    mine("GET", "$AUDIT/awaitList") { account ->
        val waiting = state.prescriptions.filter { it.pharmacistId == account.pharmacistId && it.status == 1 }
            .sortedBy { if (param("orderBy") == "2") it.startTime else it.deadline }
        val size = param("size").toIntOrNull() ?: 20
        val from = ((param("page").toIntOrNull() ?: 1) - 1) * size
        ok(mapOf("total" to waiting.size, "list" to waiting.drop(from).take(size).map { it.row() },
            "canNext" to (from + size < waiting.size)))
    }
    get("$AUDIT/detail") {
        val rx = state.prescriptions.find { it.auditApplicationId == param("auditApplicationId") && it.pharmacistId == account!!.pharmacistId }
            ?: return@get fail(1, "处方不存在")
        ok(detail(rx))
    }
    get("$AUDIT/selectReasonList") { ok(state.reasons.map { (reason, suggestion) -> mapOf("reason" to reason, "suggestion" to suggestion) }) }
    audit("pass", 1, "interviewId", { it.interviewId.toString() }, pass = true)
    audit("paperPass", 2, "prescriptionId", { it.prescriptionId }, pass = true) { it.signedImage = param("prescriptionUrl") }
    audit("thirdPass", 3, "auditApplicationId", { it.auditApplicationId }, pass = true)
    audit("notPass", 1, "interviewId", { it.interviewId.toString() }, pass = false) {
        it.proposeAbandon = param("isProposeAbandon").toIntOrNull() ?: 0
        it.suggestion = param("suggestion")
    }
    audit("paperNotPass", 2, "prescriptionId", { it.prescriptionId }, pass = false)
    audit("thirdNotPass", 3, "auditApplicationId", { it.auditApplicationId }, pass = false)
    // a JSON body: {"pharmacistId": "...", "interviewIds": ["..."]}
    post("/api/pharmacist/app/auth/pharmacist/setSignStatus") {
        if (json?.get("pharmacistId")?.asString != account!!.pharmacistId) return@post fail(1, "药师信息不符")
        val ids = json.getAsJsonArray("interviewIds")?.map { it.asString }.orEmpty()
        val toSign = ids.map { id -> state.prescriptions.find { it.interviewId.toString() == id && it.pharmacistId == account.pharmacistId } }
        if (ids.isEmpty() || toSign.any { it?.signStatus != 10 }) return@post fail(1, "处方不在待签列表中")
        toSign.forEach { it!!.signStatus = 20 }
        ok(true)
    }
    get("/pdf/*") {
        val rx = state.prescriptions.find { "/pdf/${it.prescriptionId}.pdf" == path && it.applicationType >= 3 }
            ?: return@get fail(404, "文件不存在")
        ok(Raw("application/pdf", pdf(listOf("Prescription ${rx.prescriptionId}", "Application ${rx.auditApplicationId}",
            "Type ${rx.applicationType}", "Issued ${rx.startTime.format(TIME)}", "Drugs ${rx.drugs.size}"))))
    }
}

/** One row of the lists (the waiting list, the audit records and sign lists). */
internal fun Prescription.row() = mapOf(
    "prescriptionId" to prescriptionId, "auditApplicationId" to auditApplicationId, "interviewId" to interviewId,
    "pharmacyName" to pharmacyName, "applicationType" to applicationType, "status" to status,
    "startTime" to startTime.format(TIME), "endTime" to endTime?.format(TIME), "deadline" to deadline.format(TIME),
    "deadlineNotice" to if (status == 1 && Duration.between(LocalDateTime.now(), deadline) < URGENT) 1 else 0,
    "remark" to remark, "reason" to reason, "archivingStatus" to archivingStatus,
)

/**
 * An audit decision on the signed-in pharmacist's pending prescription of [type] that
 * [key] of the form field [field] names: status 2 (and then awaiting the CA signature) or 3.
 */
private fun Backend.audit(name: String, type: Int, field: String, key: (Prescription) -> String, pass: Boolean,
                          also: Call.(Prescription) -> Unit = {}) = post("$AUDIT/$name") {
    val rx = state.prescriptions.find { key(it) == param(field) && it.pharmacistId == account!!.pharmacistId }
        ?: return@post fail(1, "处方不存在")
    if (rx.applicationType != type) return@post fail(1, "处方类型不符")
    if (rx.status != 1) return@post fail(5, "该处方已审核")
    rx.endTime = LocalDateTime.now()
    rx.reason = if (pass) null else param("reason")
    if (pass) rx.signStatus = 10
    also(rx)
    // the status goes last: whoever sees it changed sees the whole outcome
    rx.status = if (pass) 2 else 3
    ok()
}

private fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The detail: image paths relative to the image host, a PDF's absolute for types 3 and 4. */
private fun Backend.detail(rx: Prescription): Map<String, Any?> {
    val id = rx.prescriptionId
    val p = rx.patient
    return mapOf(
        "applicationType" to rx.applicationType, "interviewId" to rx.interviewId, "prescriptionId" to id,
        "status" to rx.status, "reason" to rx.reason, "remark" to rx.remark,
        "patient" to mapOf("name" to p.name, "sex" to p.sex, "age" to p.age, "ageMonth" to 0, "idCard" to p.idCard,
            "complaint" to p.complaint, "phone" to p.phone, "allergyHistory" to p.allergyHistory,
            "patientRecordsPicUrls" to listOf("/records/$id-1.png")),
        "doctor" to mapOf("doctorName" to rx.doctorName, "hospitalName" to rx.hospitalName,
            "hospitalSeal" to "/seal/${rx.hospitalName.hashCode().toUInt()}.png", "head" to "/head/doctor-$id.png"),
        "prescriptions" to listOf(mapOf(
            "prescriptionId" to id, "prescriptionDate" to rx.startTime.toLocalDate().toString(), "receiptId" to "R$id",
            "diagnosis" to rx.diagnosis, "pharmacyRemark" to rx.remark, "doctorName" to rx.doctorName,
            "firstDoctorName" to rx.doctorName, "institutionName" to rx.hospitalName,
            "doctorStamp" to "/stamp/doctor-$id.png", "firstDoctorStamp" to "/stamp/doctor-$id.png",
            "pharmacistStamp" to if (rx.signStatus == 20) "/stamp/pharmacist-${rx.pharmacistId}.png" else "",
            "drugs" to rx.drugs.map {
                mapOf("drugName" to it.name, "classify" to it.classify, "quantity" to it.quantity, "dosage" to it.dosage,
                    "usage" to it.usage, "frequency" to it.frequency, "specification" to it.specification,
                    "packages" to it.packages, "chineseDosage" to "")
            })),
        "chats" to rx.chats.map { mapOf("type" to it.type, "sender" to it.sender, "sendcontent" to it.content, "sendtime" to millis(it.time)) },
        "files" to rx.files.map { (time, path) -> mapOf("uploadtime" to millis(time), "savepath" to path) },
        "extra" to mapOf("interviewChannel" to if (rx.channel == 2) "线下药店" else "线上问诊",
            "interviewChannelValue" to rx.channel, "orderId" to "OD${rx.interviewId}"),
        "businessChannelId" to rx.businessChannelId,
        "pharmacistMockSign" to if (rx.signStatus == 10) 10 else 20,
        "prescriptionUrl" to when (rx.applicationType) {
            1 -> "/prescription/$id.png"
            2 -> rx.signedImage ?: "/paper/$id.png"
            else -> "$url/pdf/$id.pdf"
        },
    )
}

/** A one-page PDF (A5, Helvetica) with [lines] of ASCII text, written in the PDF syntax directly. */
private fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line -> "BT /F1 14 Tf 40 ${540 - i * 24} Td (${line.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
        .joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = ByteArrayOutputStream()
    fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
    write("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.size().also { write("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.size()
    write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { write("%010d 00000 n \n".format(it)) }
    write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toByteArray()
}

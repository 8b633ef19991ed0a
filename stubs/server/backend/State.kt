package backend

import java.time.LocalDate
import java.time.LocalDateTime

/** A pharmacist's account and profile. */
class Account(
    val loginId: String, var password: String, val phone: String, val pharmacistId: String,
    val name: String, val pharmacistType: Int, val idCard: String, val institution: String,
) {
    /** the CA certificate's last valid day; null while none was issued */
    var caCertExpiry: LocalDate? = null

    /** whether the pharmacist's person record reached the CA */
    var caPersonSynced = true

    /** 1 once the e-signature auto-sign service was authorized, 0 before */
    var autoAuthTag = 1

    /** when auto-sign was last granted (for 3 days); null when off */
    var autoSignFrom: LocalDateTime? = null

    /** the registration certificate's last day; null when none is on file */
    var licenseEndDate: LocalDate? = null

    /** whether approving electronic and paper prescriptions needs a face check, whether a face may be collected */
    var faceLogin = false
    var canCollectFace = true

    /** the collected face (an image file); null before any */
    var face: ByteArray? = null
}

/**
 * A prescription sent to a pharmacist: applicationType 1 electronic, 2 paper, 3 image, 4 data; status 1 pending,
 * 2 pass, 3 not pass; signStatus 10 to sign, 20 signed. What the detail shows is in the body.
 */
class Prescription(
    val prescriptionId: String, val auditApplicationId: String, val interviewId: Int, val pharmacistId: String,
    val applicationType: Int, val pharmacyName: String, val startTime: LocalDateTime,
    @Volatile var status: Int, var endTime: LocalDateTime? = null, var signStatus: Int = 0,
    /** the latest time the audit is due */
    val deadline: LocalDateTime = startTime.plusDays(1),
) {
    var patient = Patient("王小明", 1, 35, "110101198901011234", "13900000000", "咳嗽三天", "青霉素")
    var doctorName = "刘医生"
    var hospitalName = "云桥互联网医院"
    var diagnosis = "急性支气管炎"
    var drugs = listOf(Drug("阿莫西林胶囊", 1, 2, "0.5g", "口服", "一日三次", "0.25g*24粒", "盒"))
    var chats = emptyList<Chat>()
    /** the doctor's uploads: when, and the image's path under the image host */
    var files = emptyList<Pair<LocalDateTime, String>>()
    /** 2: an offline (pharmacy-side) consultation, with its source and order number */
    var channel = 1
    var businessChannelId = 1
    var remark: String? = null

    /** the audit's outcome: not-pass reason (and, electronic, the advice), the signed paper's image path */
    var reason: String? = null
    var proposeAbandon = 0
    var suggestion: String? = null
    var signedImage: String? = null

    /** the pharmacy's handling of an audited prescription: 1 not handled yet, 2 filed */
    var archivingStatus = 1
}

class Patient(val name: String, val sex: Int, val age: Int, val idCard: String, val phone: String,
    val complaint: String, val allergyHistory: String)

/** classify 2 is a Chinese herb (dosage in grams, quantity in doses) */
class Drug(val name: String, val classify: Int, val quantity: Int, val dosage: String, val usage: String,
    val frequency: String, val specification: String, val packages: String)

/** type 0 text, 1 image (its path); sender 1 the doctor, 2 the patient */
class Chat(val type: Int, val sender: Int, val content: String, val time: LocalDateTime)

/** A release of the app: the newest, and the oldest still allowed to run. */
class Release(val versionName: String, val minimumVersion: String, val content: String)

/** What the backend knows: built from the [Seed], then changed by the calls. */
class State {
    val accounts = Seed.accounts()
    var release = Seed.release

    /** every prescription sent for review */
    val prescriptions = Seed.prescriptions()

    /** the not-pass reasons offered, with the advice each suggests */
    val reasons = Seed.reasons

    /** images stored by path under the image host (signed paper prescriptions) */
    val images = HashMap<String, ByteArray>()

    /** pharmacistId → on-call status: 1 online, 3 offline (the default) */
    val onCall = HashMap<String, Int>()

    /** token → account, one token per login */
    val tokens = HashMap<String, Account>()

    /** pharmacistId → the push registration ids bound to it */
    val pushDevices = HashMap<String, MutableSet<String>>()

    /** captcha code → when it was drawn */
    val captchas = LinkedHashMap<String, Long>()

    /** (loginId, phone) → the SMS code last sent for it */
    val smsCodes = LinkedHashMap<Pair<String, String>, String>()

    /** (loginId, phone) whose SMS code was confirmed: may set a new password once */
    val verified = HashSet<Pair<String, String>>()

    /** What the SMS gateway's inbox of [phone] would show: the code last sent there. */
    fun smsTo(phone: String) = smsCodes.entries.lastOrNull { it.key.second == phone }?.value

    /** false: the server is down and answers every call with HTTP 503 */
    var up = true
}

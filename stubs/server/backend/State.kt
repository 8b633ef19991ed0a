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
}

/** A prescription sent to a pharmacist: status 1 pending, 2 pass, 3 not pass; signStatus 10 to sign, 20 signed. */
class Prescription(
    val prescriptionId: String, val auditApplicationId: String, val interviewId: Int, val pharmacistId: String,
    val applicationType: Int, val pharmacyName: String, val startTime: LocalDateTime,
    var status: Int, var endTime: LocalDateTime? = null, var signStatus: Int = 0,
)

/** A release of the app: the newest, and the oldest still allowed to run. */
class Release(val versionName: String, val minimumVersion: String, val content: String)

/** What the backend knows: built from the [Seed], then changed by the calls. */
class State {
    val accounts = Seed.accounts()
    var release = Seed.release

    /** every prescription sent for review */
    val prescriptions = Seed.prescriptions()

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

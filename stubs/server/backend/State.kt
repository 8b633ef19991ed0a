package backend

/** A pharmacist's account and profile. */
class Account(
    val loginId: String, var password: String, val phone: String, val pharmacistId: String,
    val name: String, val pharmacistType: Int, val idCard: String, val institution: String,
)

/** A release of the app: the newest, and the oldest still allowed to run. */
class Release(val versionName: String, val minimumVersion: String, val content: String)

/** What the backend knows: built from the [Seed], then changed by the calls. */
class State {
    val accounts = Seed.accounts()
    var release = Seed.release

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
}

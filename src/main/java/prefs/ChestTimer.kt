package prefs

/**
 * App state kept across starts: the session id, the chest and cashback state, the agreement, update
 * and consent flags, and the install referrer.
 */
object ChestTimer {
    /** The backend session; blank or missing means signed out. */
    val activeSessionId = Pref<String>("activeSessionId")
    val firstStart = Pref<Boolean>("firstStart", true)
    val playReferrer = Pref<String>("playReferrer", "")
    val millisToNextChest = Balance.millisToNextChest
    val hasFreeLotteryAttempt = Pref<Boolean>("hasFreeLotteryAttempt", false)
    val lotteryEnabled = Pref<Boolean>("lotteryEnabled", false)
    val agreementAvailable = Pref<Boolean>("agreementAvailable", false)
    val gdprConsent = Pref<Boolean>("gdprConsent", false)
    val cashbackCount = Pref<Int>("cashbackCount", -1)
    val cashbackTotalCount = Pref<Int>("cashbackTotalCount", -1)
    val isUserWatchedGameAd = Pref<Boolean>("isUserWatchedGameAd", false)
    val updateAvailable = Pref<Boolean>("updateAvailable", false)
    val updateUrl = Pref<String>("updateUrl")
    val updateDismissed = Pref<Boolean>("updateDismissed", false)

    /** The preferences file itself, for writing several entries with one editor. */
    val prefs get() = Pref.preferences()
}

package prefs

import app.session.UserSession

/**
 * The signed-in user's stored data: profile fields, balance, chosen pay system and the first-run
 * flag. clear() drops what belongs to the session, on log-out.
 */
object Balance {
    val userId = Pref<String>("userId")
    val userRefCode = Pref<String>("userRefCode")
    val userName = Pref<String>("userName")
    val gameName = Pref<String>("gameName")
    val gameUid = Pref<String>("gameUid")
    val balance = Pref<Long>("balance", 0L)
    val balanceStr = Pref<String>("balanceStr")
    val gained = Pref<String>("gained")
    val gainedRef = Pref<String>("gainedRef")
    val minSum = Pref<String>("minSum")
    val psId = Pref<Long>("psId", -1L)
    val psLabel = Pref<String>("psLabel")
    val millisToNextChest = Pref<Long>("millisToNextChest")
    val promoOfferTrackingId = Pref<Int>("promoOfferTrackingId", -1)
    val isFirstRun = Pref<Boolean>("isFirstRun", true)
    val isUserWatchSteamBlitzWithdrawInfo = Pref<Boolean>("isUserWatchSteamBlitzWithdrawInfo", false)

    /** The profile of this run, as the last account or sign-up answer left it. */
    val user = UserPref()

    fun clear() {
        listOf(userId, userRefCode, userName, gameName, gameUid, balance, balanceStr, gained,
            gainedRef, minSum, psId, psLabel, millisToNextChest).forEach { it.clear() }
        user.session = null
    }
}

class UserPref {
    var session: UserSession? = null

    fun set(user: UserSession) {
        session = user
    }

    fun setUser(user: UserSession) = set(user)

    fun saveProfile(user: UserSession) = set(user)

    fun loadProfile(): UserSession? = session
}

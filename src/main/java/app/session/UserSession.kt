/*
 * Holds the user's account state in memory. The state is filled from a server MainUserResponse by
 * updateFromResponse or from stored preferences by Factory.fromPreferences, and saveToPreferences
 * writes it back. Both directions use the same Balance keys, so a new stored field must be added
 * to both paths. paySystems, events, bonusConfig and enabled are kept only in memory.
 */
package app.session

import prefs.Balance
import android.content.SharedPreferences
import com.ixritec.common.network.models.base.BonusConfigDto
import com.ixritec.common.network.models.main.EventDto
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto

class UserSession {
    var userId: String? = null
    var userRefCode: String? = null
    var gameName: String? = null
    var gameUid: String? = null
    var userName: String? = null
    var balanceStr: String? = null
    var balance: Long? = null
    var gained: String? = null
    var gainedRef: String? = null
    var minSum: String? = null
    var paySystems: List<PaySystemDto>? = null
    var events: List<EventDto>? = null

    var enabled = false
    var millisToNextChest: Long? = null
    /**
     * -1 means no pay system is selected; setPaySystemSelection and updateFromResponse fall back
     * to this value.
     */
    var psId = -1L
    var bonusConfig: BonusConfigDto? = null

    /** Selects the pay system, or none for null. */
    fun setPaySystemSelection(paySystem: PaySystemDto?) {
        psId = paySystem?.id ?: -1L
    }

    /**
     * The editor and balance must be non-null because both are force-unwrapped. millisToNextChest
     * is written only when it is present.
     */
    fun saveToPreferences(editor: SharedPreferences.Editor?) {
        Balance.userId.putString(editor!!, userId)
        Balance.userRefCode.putString(editor, userRefCode)
        Balance.gameName.putString(editor, gameName)
        Balance.gameUid.putString(editor, gameUid)
        Balance.minSum.putString(editor, minSum)
        Balance.psId.putLong(editor, psId)
        Balance.balanceStr.putString(editor, balanceStr)
        Balance.balance.putLong(editor, balance!!)
        Balance.gained.putString(editor, gained)
        Balance.gainedRef.putString(editor, gainedRef)
        Balance.userName.putString(editor, userName)
        millisToNextChest?.let { Balance.millisToNextChest.putLong(editor, it) }
    }

    // Returns false when the response carries an empty pay system list.
    fun updateFromResponse(response: MainUserResponse): Boolean {
        response.gainedRef?.let { gainedRef = it }
        response.gainedMoney?.let { gained = it }
        // A null user throws here, after gainedRef and gained have already been updated.
        val user = response.user!!
        userId = user.id.toString()
        userRefCode = user.userId
        gameName = user.gameName
        gameUid = user.gameUid
        balanceStr = user.balanceAsString
        balance = user.balance
        psId = user.paySystemId ?: -1L
        millisToNextChest = response.nextFreeChestAttempt
        response.minimalSum?.let { minSum = it.toString() }
        response.events?.let { events = it }
        // An empty list returns false after the user fields are applied, so userName and
        // bonusConfig keep their old values.
        response.paySystems?.let { ps ->
            if (ps.isEmpty()) return false
            paySystems = response.paySystems
            // When the server names no pay system, the first in the list is chosen. For example, a
            // null paySystemId with ids [7, 9] gives psId 7.
            if (user.paySystemId == null)
                psId = paySystems!![0].id
        }
        response.userName?.let { userName = it }
        response.bonusConfig?.let { bonusConfig = it }
        return true
    }


    companion object Factory {
        fun fromPreferences(): UserSession {
            val res = UserSession()
            res.userId = Balance.userId.string
            res.userRefCode = Balance.userRefCode.string
            res.gameName = Balance.gameName.string
            res.gameUid = Balance.gameUid.string
            res.userName = Balance.userName.string
            res.balanceStr = Balance.balanceStr.string
            res.balance = Balance.balance.long
            res.gained = Balance.gained.string
            res.gainedRef = Balance.gainedRef.string
            res.minSum = Balance.minSum.string
            res.millisToNextChest = Balance.millisToNextChest.long
            try {
                // Reads psId as an int first and reads it as a long if that throws. A missing
                // value gives 0L.
                res.psId = Balance.psId.int?.toLong() ?: 0L
            } catch (e: Exception) {
                res.psId = Balance.psId.long ?: 0L
            }
            return res
        }
    }
}

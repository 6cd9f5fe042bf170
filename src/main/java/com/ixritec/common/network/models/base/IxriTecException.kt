/*
 * Describes an error reported by the server as a type string, a message and an expiry, and sorts
 * it through boolean properties. Each property compares the type with companion constants,
 * ignoring case, so a null type makes every check false.
 */
package com.ixritec.common.network.models.base

data class IxriTecException(val type: String? = null, val message: String? = null, val expireTime: Long? = null) {

    val isUnsupportedClientVersion: Boolean get() = matchesType(UNSUPPORTED_CLIENT_VERSION_EXCEPTION)

    /**
     * A banned account and a detected emulator or fraud alert both count as blocked.
     */
    val isBlocked: Boolean get() = isBanned || isEmulatorOrFraud

    /**
     * True for any of three ban types: account, game name or IP.
     */
    val isBanned: Boolean get() = matchesType(ACCOUNT_BANNED_EXCEPTION) || matchesType(GAME_NAME_BANNED_EXCEPTION) ||
            matchesType(IP_BANNED_EXCEPTION)

    val isUserNotFound: Boolean get() = matchesType(USER_NOT_FOUND_EXCEPTION)

    val isRefCodeAlreadySet: Boolean get() = matchesType(ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION)
    /**
     * Two distinct server types map to this one limit check.
     */
    val isLimitExceeded: Boolean get() = matchesType(LIMIT_EXCEEDED_EXCEPTION) || matchesType(ACCOUNT_LIMIT_EXCEPTION)

    val isBonusCodeNotNewUser: Boolean get() = matchesType(ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION)
    val isBonusCodeInvalid: Boolean get() = matchesType(ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION)

    val isEmulatorOrFraud: Boolean get() = matchesType(EMULATOR_DETECTED_EXCEPTION) || matchesType(FRAUD_ALERT_EXCEPTION)

    val isSessionExpired: Boolean get() = matchesType(SESSION_EXPIRED_EXCEPTION)

    /**
     * Calls equals on the constant, not on type, so a null type returns false instead of throwing;
     * for example, type "Session_Expired" matches SESSION_EXPIRED_EXCEPTION.
     */
    private fun matchesType(s: String) = s.equals(type, ignoreCase = true)


    /**
     * The constant values mix upper and lower case; matchesType ignores case, so either spelling
     * from the server matches.
     */
    companion object {

        const val ERROR = "error"

        const val UNSUPPORTED_CLIENT_VERSION_EXCEPTION = "UNSUPPORTED_CLIENT_VERSION"

        const val EMULATOR_DETECTED_EXCEPTION = "EMULATOR_DETECTED"
        const val FRAUD_ALERT_EXCEPTION = "FRAUD_ALERT"

        const val ACCOUNT_BANNED_EXCEPTION = "account_banned"
        const val IP_BANNED_EXCEPTION = "IP_BANNED"
        const val GAME_NAME_BANNED_EXCEPTION = "GAME_NAME_BANNED"

        const val ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION = "REF_CODE_ALREADY_SET"
        const val LIMIT_EXCEEDED_EXCEPTION = "limit_exceeded"
        const val ACCOUNT_LIMIT_EXCEPTION = "ACCOUNT_LIMIT"

        const val ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION = "BONUS_CODE_NOT_NEW_USER"
        const val ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION = "BONUS_CODE_INVALID"

        const val USER_NOT_FOUND_EXCEPTION = "USER_NOT_FOUND"
        const val ACCOUNT_IS_PRIVATE_EXCEPTION = "ACCOUNT_IS_PRIVATE"
        const val GAME_UID_NOT_DEFINED_EXCEPTION = "GAME_UID_NOT_DEFINED"

        const val LOTTERY_TOO_FAST = "LOTTERY_TOO_FAST"
        const val NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY"
        const val INVALID_ACCOUNT_EXCEPTION = "INVALID_ACCOUNT"
        const val INVALID_TOKEN_EXCEPTION = "INVALID_TOKEN"

        const val SESSION_EXPIRED_EXCEPTION = "SESSION_EXPIRED"
        const val INVALID_REQUEST_EXCEPTION = "INVALID_REQUEST"
    }
}

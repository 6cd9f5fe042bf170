package errors

import com.ixritec.common.network.models.base.IxriTecException

/** Server error types a screen can answer itself, by their exception type. */
enum class ServerError(private val type: String) {
    SESSION_EXPIRED(IxriTecException.SESSION_EXPIRED_EXCEPTION),
    USER_NOT_FOUND(IxriTecException.USER_NOT_FOUND_EXCEPTION);

    /** Types compare case-insensitively, as IxriTecException's own checks do. */
    fun matches(exception: IxriTecException?): Boolean = type.equals(exception?.type, ignoreCase = true)

    companion object {
        /** The errors after which the user must sign in (or sign up) again. */
        fun defaults(): List<ServerError> = listOf(SESSION_EXPIRED, USER_NOT_FOUND)
    }
}

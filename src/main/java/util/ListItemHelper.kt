package util

/** Request parameter helpers. */
object ListItemHelper {
    /** Puts the parameter only when it has a value, so absent values are left out of the request. */
    fun putParam(params: MutableMap<String, String>, key: String, value: String?) {
        if (value != null) params[key] = value
    }
}

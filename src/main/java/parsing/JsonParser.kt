package parsing

import com.google.gson.Gson
import com.ixritec.common.network.models.base.BaseResponse

/**
 * The app's JSON reader and writer (Gson), with the short error text that analytics events carry.
 */
class JsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)

    /** "type: message" of the response's exception, or null when it has none. */
    fun toErrorMessage(response: BaseResponse?): String? =
        response?.exception?.let { "${it.type}: ${it.message}" }
}

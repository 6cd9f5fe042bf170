/*
 * Converts lists of strings to JSON text and back with Gson, creating a new Gson instance for each
 * call.
 */
package app.survey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    fun encodeStringList(list: ArrayList<String>): String {
        return Gson().toJson(list)
    }

    fun decodeStringList(value: String?): ArrayList<String> {
        val listType = StringListTypeToken().type
        return Gson().fromJson(value, listType)
    }


    /**
     * Gson needs this subclass to see the full ArrayList<String> type at runtime.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()

}

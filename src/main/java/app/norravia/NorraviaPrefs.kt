package app.norravia

import android.content.Context
import android.content.SharedPreferences
import models.AppConfig

/** The offerwall's preferences (NORRAVIA_SHARED_PREFERENCES): who it runs for, its config, the terms. */
object NorraviaPrefs {
    fun openPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putValue(prefs: SharedPreferences, key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putValue(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The app id and user id that the entry stored. */
    fun readConfig(prefs: SharedPreferences) =
        AppConfig(prefs.getString("NORRAVIA_APP_ID", "")!!, prefs.getString("NORRAVIA_USER_ID", "")!!)

    val SharedPreferences.config: AppConfig get() = readConfig(this)

    fun SharedPreferences.getOrDefault(key: String, default: String): String = getString(key, default) ?: default

    @Suppress("UNCHECKED_CAST")
    fun <T> SharedPreferences.get(key: String, default: T): T = (all[key] as T?) ?: default
}

package app.chest

import prefs.Pref

/**
 * The last localization that the app config gave (currency forms and game name), kept for the next
 * start.
 */
object StoredString {
    val currencyOne = Pref<String>("currencyOne")
    val currencyFew = Pref<String>("currencyFew")
    val currencyMany = Pref<String>("currencyMany")
    val currencyPlural = Pref<String>("currencyPlural")
    val gameName = Pref<String>("storedGameName")
}

package models

/** Who the offerwall runs for: the app id and the user id that the entry stored. */
data class AppConfig(val appId: String, val userId: String)

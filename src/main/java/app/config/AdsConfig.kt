package app.config

/**
 * The Norravia offerwall's global config, as its backend sends it and as the loading screen keeps
 * it in NORRAVIA_APP_GLOBAL_CONFIG: the theme, the enabled sources and the tab order, and the
 * promotion (payout multiplier until endsAt).
 */
data class AdsConfig(
    val themeKey: String?,
    val sources: List<String>?,
    val fragmentOrder: List<String>?,
    val multiplier: Int?,
    val isEnabled: Boolean?,
    val endsAt: String?,
)

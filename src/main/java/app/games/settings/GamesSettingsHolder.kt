/*
 * Holds one games settings response in process-wide state and exposes three of its fields,
 * returning 0 or null while no settings are set.
 */
package app.games.settings

import com.ixritec.common.network.models.games.GamesSettingsResponse

object GamesSettingsHolder {

    private var settings: GamesSettingsResponse? = null

    fun setSettings(gamesSettings: GamesSettingsResponse?) {
        settings = gamesSettings
    }

    fun getSettingsValue(): Int {
        return settings?.gamesCountToSpecialReward ?: 0
    }

    fun getSettingsFlag(): Int {
        return settings?.specialReward ?: 0
    }

    /**
     * Null when no settings are held or tournamentMinPoints is null; otherwise the value converted
     * with toInt.
     */
    fun getSettingsValueBoxed(): Int? {
        return settings?.tournamentMinPoints?.toInt()
    }
}

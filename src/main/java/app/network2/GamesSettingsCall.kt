/*
 * Wraps the games-settings request as a suspending no-argument function whose invocation returns
 * the API response unchanged.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.games.GamesSettingsResponse

internal class GamesSettingsCall : suspend () -> ApiResponse<GamesSettingsResponse> {
    override suspend fun invoke(): ApiResponse<GamesSettingsResponse> {
        return Network2.api.getGamesSettings()
    }
}

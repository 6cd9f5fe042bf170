/*
 * Wraps the games-top request as a suspending no-argument function that returns the API response
 * as is.
 */
package app.network2

import api.ApiResponse
import com.ixritec.common.network.models.games.GamesTopResponse

internal class GamesTopCall : suspend () -> ApiResponse<GamesTopResponse> {
    override suspend fun invoke(): ApiResponse<GamesTopResponse> {
        return Network2.api.getGamesTop()
    }
}

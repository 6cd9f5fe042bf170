package com.ixritec.common.network.models.games

/**
 * Body of POST /games/v2/{gameId}/finish: the score the player reached.
 */
data class GameSessionFinishRequest(
    private val score: Double
)

package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Body of POST /games/v2/{gameId}/start and POST games/v2/{gameId}/double. level is 1-based,
 * gamesCount is the number of games played toward the daily counter and timestamp is in
 * milliseconds. events must be sent, even when empty; the client re-sorts it in place.
 */
class GameSessionStartResponse(
    val id: Int,
    val mission: GamesMissionDto,
    val level: Int,
    val score: Double,
    val state: GameSessionState?,
    val timestamp: Long,
    val gamesCount: Int,
    var events: List<GameEventDto>
) : BaseResponse()

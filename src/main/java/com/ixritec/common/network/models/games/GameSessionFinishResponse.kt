package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Body of POST /games/v2/{gameId}/finish. level is 1-based and timestamp is in milliseconds.
 * doubleRewardToken, when present, lets a PASS_LEVEL reward be doubled after an ad. events must be
 * sent, even when empty; the client re-sorts it in place.
 */
class GameSessionFinishResponse(
    val id: Int,
    val mission: GamesMissionDto,
    val level: Int,
    val score: Double,
    val state: GameSessionState?,
    val reward: Double,
    val timestamp: Long,
    val gamesCount: Int,
    var events: List<GameEventDto>,
    val doubleRewardToken: String?
) : BaseResponse()

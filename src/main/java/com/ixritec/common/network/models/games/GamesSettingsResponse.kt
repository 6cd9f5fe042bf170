package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Body of GET /games/v2/settings. totalReward is the user's ticket total; missions must be sent,
 * even when empty.
 */
class GamesSettingsResponse(
    val totalReward: Double,
    val user: GameUserDto,
    val tournament: TournamentDto,
    val tournamentMinPoints: Double,
    val missions: List<GamesMissionDto>,
    val gamesCountToSpecialReward: Int? = null,
    val specialReward: Int? = null
) : BaseResponse() {

    /**
     * The running tournament: score is the time left in milliseconds, reward its prize.
     */
    data class TournamentDto(
        val score: Long,
        val reward: Double
    )
}

package com.ixritec.common.network.models.games

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Body of GET /games/top. timeToEndMs is the time left in milliseconds; rewards lists the prize of
 * each place, shown while the leaderboard is empty. rewards and leaderboard.data must be sent, even
 * when empty.
 */
class GamesTopResponse(
    val totalReward: Double,
    val user: GameUserDto,
    val timeToEndMs: Long,
    val jackpot: Double,
    val rewards: List<Double>,
    val leaderboard: LeaderboardDto
) : BaseResponse() {

    /**
     * userData is null when the current user is not on the leaderboard.
     */
    data class LeaderboardDto(
        val data: List<GameLeaderboardItemDto>,
        val userData: GameLeaderboardCurrentUserDto? = null
    )
}

package com.ixritec.common.network.models.games

/**
 * One leaderboard row; position is 1-based. The client builds rows with no user or score to list
 * the rewards while the leaderboard is empty.
 */
data class GameLeaderboardItemDto(
    val user: GameUserDto?,
    val position: Int,
    val score: Double?,
    val reward: Double
)

package com.ixritec.common.network.models.games

/**
 * The current user's own leaderboard entry.
 */
data class GameLeaderboardCurrentUserDto(
    val user: GameUserDto,
    val rating: Double
)

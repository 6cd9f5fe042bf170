package com.ixritec.common.network.models.games

/**
 * One mission level: score is the target to reach, reward the tickets it pays.
 */
data class GameLevelDto(
    val score: Double,
    val reward: Double
)

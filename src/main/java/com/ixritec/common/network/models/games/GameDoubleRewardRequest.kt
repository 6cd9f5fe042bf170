package com.ixritec.common.network.models.games

/**
 * Body of POST games/v2/{gameId}/double: the token from GameSessionFinishResponse.doubleRewardToken.
 */
data class GameDoubleRewardRequest(
    private val doubleRewardToken: String?
)

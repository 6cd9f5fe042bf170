package com.ixritec.common.network.models.games

/**
 * A mini-game mission. code names the game's asset folder (assets/miniGames/<code>), icon is a
 * path on the game icon host and resourceUrl the path of the game ZIP. completedLevel is the
 * number of levels passed; the client overwrites it from each session response. doubleRewardLevels
 * holds 1-based level numbers whose reward counts twice.
 */
class GamesMissionDto(
    val id: Int,
    val code: String,
    val name: String? = null,
    val icon: String? = null,
    val resourceUrl: String,
    var completedLevel: Int? = null,
    val extraLevelsEnabled: Boolean? = null,
    val doubleRewardLevels: List<Int>? = null,
    val config: ConfigDto
) {

    /**
     * Regular levels, then the extra ones played after them. Both lists must be sent, even when
     * empty.
     */
    data class ConfigDto(
        val levels: List<GameLevelDto>,
        val extraLevels: List<GameLevelDto>
    )
}

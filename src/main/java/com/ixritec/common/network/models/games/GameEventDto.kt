package com.ixritec.common.network.models.games

/**
 * An event of a game session, shown as a popup. level is 1-based. The client rewrites showAd and
 * resetGameProcess; the fields in the body are set by the client only.
 */
class GameEventDto(
    val type: Type,
    var showAd: Boolean,
    val level: Int? = null,
    val reward: Double? = null,
    val score: Double? = null,
    val gameCount: Int? = null,
    var resetGameProcess: Boolean
) {

    /**
     * Copied from GameSessionFinishResponse onto PASS_LEVEL events.
     */
    @Transient
    var doubleRewardToken: String? = null

    @Transient
    var requiredToOpenExtraLevels: Boolean = false

    @Transient
    var wasExtraChanceCalled: Boolean = false

    /**
     * Sent by name. The client sorts events by ordinal, so the declaration order matters.
     */
    enum class Type {
        START_LEVEL, PASS_LEVEL, FAIL_LEVEL, FREQUENCY_REWARD, MISSION_FINISHED, DOUBLE_REWARD_COMPLETED
    }
}

package com.ixritec.common.network.models.games

/**
 * Session state, sent by name. Any other value parses to null.
 */
enum class GameSessionState {
    STARTED, WON, LOSE
}

package com.ixritec.common.network.models.dalnodor

/**
 * Stream state, sent by name. Only ONLINE is checked; any other value parses to null.
 */
enum class DalnodorUserState {
    ONLINE
}

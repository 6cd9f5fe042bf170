/*
 * Twitch settings, all nullable with null defaults; isComplete is true only when both request and
 * clientId are non-null.
 */
package com.ixritec.common.network.models.base

data class TwitchConfigDto(val request: String? = null, val clientId: String? = null,
                           val dalnodorEnabled: Boolean? = null, val loadingOnAppStart: Boolean? = null,
                           val adFrequency: Int? = null) {

    val isComplete: Boolean
        get() = request != null && clientId != null
}

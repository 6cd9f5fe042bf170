package com.ixritec.common.network.models.dalnodor

/**
 * Body of POST /twitch/start: the channel link, always built as "https://www.twitch.tv/<name>".
 */
data class DalnodorStartUsingRequest(
    private val channelUrl: String
)

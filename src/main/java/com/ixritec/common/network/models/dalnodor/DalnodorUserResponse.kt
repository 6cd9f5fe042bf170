package com.ixritec.common.network.models.dalnodor

import com.ixritec.common.network.models.base.BaseResponse

/**
 * A Twitch channel: an item of the streams and tournament-top lists, the body of POST /twitch/start
 * and MainUserResponse.twitchChannel. The channel name is the last path segment of url; channelUrl
 * is the linked link in the "https://www.twitch.tv/<name>" form.
 */
data class DalnodorUserResponse(
    val url: String,
    val channelUrl: String,
    val state: DalnodorUserState? = null,
    val name: String,
    val iconUrl: String
) : BaseResponse()

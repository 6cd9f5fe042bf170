package com.ixritec.common.network.models.dalnodor

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Body of GET /twitch/v2/streams: the user's own stream, if linked, then registered and live
 * streams. Both lists must be sent, even when empty.
 */
data class DalnodorStreamersResponse(
    val userStream: DalnodorUserResponse? = null,
    val registered: List<DalnodorUserResponse>,
    val live: List<DalnodorUserResponse>
) : BaseResponse()

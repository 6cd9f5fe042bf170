/*
 * Holds a list of events and a next value; both default to null when absent.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.base.BaseResponse

data class EventsListResponse(
	val data: List<EventDto>? = null,
	val next: Long? = null
) : BaseResponse()

/*
 * Describes one account event: its kind, payment amount, count, message, creation time and an
 * optional pay system.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.withdrawal.PaySystemDto

data class EventDto(
	val id: Long,
	val type: Int,
	val kind: KindType,
	val payment: Long,
	val count: Int,
	val message: String?,
	val createTime: Long,
	val paySystem: PaySystemDto?
)

/*
 * Reports the result of using a bonus code, adding a message, an availability flag that defaults
 * to true, and the balances to BaseResponse.
 */
package com.ixritec.common.network.models.others

import com.ixritec.common.network.models.base.BaseResponse

data class BonusCodeUseResponse(
	val result: String?,
	val successMessage: String?,
	val hasAvailableBonus: Boolean = true,
	val balance: Long,
	val secondaryBalance: Long?
) : BaseResponse()

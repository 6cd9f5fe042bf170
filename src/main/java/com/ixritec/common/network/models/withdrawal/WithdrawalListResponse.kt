/*
 * Extends BaseResponse with a nullable list of withdrawal entries.
 */
package com.ixritec.common.network.models.withdrawal

import com.ixritec.common.network.models.base.BaseResponse

data class WithdrawalListResponse(
    val data: List<WithdrawalDto>?
) : BaseResponse()

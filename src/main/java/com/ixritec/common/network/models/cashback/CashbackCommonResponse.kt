package com.ixritec.common.network.models.cashback

import com.ixritec.common.network.models.base.BaseResponse

/**
 * Cashback state from GET /cashback, POST /cashback/start and POST /cashback/take. count tasks are
 * done out of totalCount needed; the bonus can be taken once count reaches totalCount. value (the
 * current cashback) and valueTotal (all earned so far) are whole currency units.
 */
data class CashbackCommonResponse(
    val count: Int,
    val totalCount: Int,
    val value: Double,
    val valueTotal: Double
) : BaseResponse()

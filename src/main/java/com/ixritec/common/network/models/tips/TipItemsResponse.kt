/*
 * Groups two non-null tip lists, the main tips and the extra tips, on top of BaseResponse;
 * equality compares both lists element by element and in order.
 */
package com.ixritec.common.network.models.tips

import com.ixritec.common.network.models.base.BaseResponse

class TipItemsResponse(
    val tips: List<TipItemDto>,
    val extraTips: List<TipItemDto>
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipItemsResponse) return false

        if (tips != other.tips) return false
        if (extraTips != other.extraTips) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tips.hashCode()
        result = 31 * result + extraTips.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipItemsResponse(tips=$tips, extraTips=$extraTips)"
    }
}

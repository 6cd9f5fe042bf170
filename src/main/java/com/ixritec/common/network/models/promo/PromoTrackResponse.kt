/*
 * Carries a nullable success flag on top of BaseResponse; the flag is private, so outside code
 * sees it only through equals, hashCode and toString, where null hashes to 0.
 */
package com.ixritec.common.network.models.promo

import com.ixritec.common.network.models.base.BaseResponse

class PromoTrackResponse(private val success: Boolean?) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoTrackResponse) return false

        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        return success?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PromoTrackResponse(success=$success)"
    }
}

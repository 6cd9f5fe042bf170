/*
 * Wraps a nullable url from the promo call on top of BaseResponse; equality and hashCode depend on
 * url alone, and a null url hashes to 0.
 */
package com.ixritec.common.network.models.promo

import com.ixritec.common.network.models.base.BaseResponse

class PromoDirectLinkResponse(val url: String?) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoDirectLinkResponse) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PromoDirectLinkResponse(url=$url)"
    }
}

/*
 * Holds one page of a Steam skins search result: a success flag, paging numbers and the item list.
 * The total is read from the total_count key, and the other fields use their own names. The paging
 * fields are private and show up only through equals, hashCode and toString.
 */
package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

class SteamSkinsResponse(
    val success: Boolean?,
    private val start: Int?,
    private val pagesize: Int?,
    @field:SerializedName("total_count")
    private val total: Int?,
    val results: List<SteamSkinItemDto>?
) {

    /**
     * Results are compared as lists, so order matters and each SteamSkinItemDto is checked field
     * by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SteamSkinsResponse) return false

        if (success != other.success) return false
        if (start != other.start) return false
        if (pagesize != other.pagesize) return false
        if (total != other.total) return false
        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (pagesize?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SteamSkinsResponse(success=$success, start=$start, pagesize=$pagesize, total=$total, results=$results)"
    }
}

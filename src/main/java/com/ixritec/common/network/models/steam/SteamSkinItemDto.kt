/*
 * Models one entry of a Steam skins result list and nests an optional
 * SteamSkinAssetDescriptionDto. Every field is nullable, so a missing key leaves null instead of
 * failing. Several fields are private, so outside code sees them only through equals, hashCode and
 * toString, and all three cover the same seven fields.
 */
package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

/**
 * Each field with a SerializedName is read under that snake_case key; name has none, so it uses its own
 * name.
 */
class SteamSkinItemDto(
    val name: String?,
    @field:SerializedName("app_icon")
    private val appIcon: String?,
    @field:SerializedName("app_name")
    private val appName: String?,
    @field:SerializedName("sell_listings")
    private val sellListings: Int?,
    @field:SerializedName("sell_price_text")
    val sellPriceText: String?,
    @field:SerializedName("sale_price_text")
    private val salePriceText: String?,
    @field:SerializedName("asset_description")
    val assetDescription: SteamSkinAssetDescriptionDto?
) {

    /**
     * Two items are equal only when all seven fields match; assetDescription uses its own class's
     * equals, which that class does not override, so two distinct description objects with the
     * same content still count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SteamSkinItemDto) return false

        if (name != other.name) return false
        if (appIcon != other.appIcon) return false
        if (appName != other.appName) return false
        if (sellListings != other.sellListings) return false
        if (sellPriceText != other.sellPriceText) return false
        if (salePriceText != other.salePriceText) return false
        if (assetDescription != other.assetDescription) return false

        return true
    }

    /**
     * Folds the seven field hashes with the multiplier 31 in declaration order, and a null field
     * adds 0; with only name set, the result is name.hashCode() times 31 to the sixth.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (appIcon?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (sellListings?.hashCode() ?: 0)
        result = 31 * result + (sellPriceText?.hashCode() ?: 0)
        result = 31 * result + (salePriceText?.hashCode() ?: 0)
        result = 31 * result + (assetDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SteamSkinItemDto(name=$name, appIcon=$appIcon, appName=$appName, sellListings=$sellListings, sellPriceText=$sellPriceText, salePriceText=$salePriceText, assetDescription=$assetDescription)"
    }
}

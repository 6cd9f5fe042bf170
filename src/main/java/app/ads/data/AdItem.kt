package app.ads.data

import com.google.gson.annotations.SerializedName

/** One ad of the ads tab, as the backend sends it and as the ad table keeps it. */
data class AdItem(
    @SerializedName("id") val id: Int,
    @SerializedName("payout") val points: String?,
    @SerializedName("promotionPayout") val bonusPoints: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("link") val url: String,
    @SerializedName("name") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("logo") val imageUrl: String,
    @SerializedName("visited") val isDisabled: Boolean,
)

/** The backend's ads reply. */
data class AdsResponse(@SerializedName("items") val items: List<AdItem>)

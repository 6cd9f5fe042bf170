/*
 * Holds one survey offer. Gson maps the JSON keys named in each @SerializedName onto fields.
 * promotionPayout has no annotation, so its key follows Gson's naming policy, and it is a var so
 * it can be reassigned after parsing.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class Survey(
    @SerializedName("id") val id: Int,
    @SerializedName("payout") val payout: String?,
    var promotionPayout: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("link") val link: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("provider") val provider: String?,
    @SerializedName("minPayout") val minPayout: Double?,
    @SerializedName("maxPayout") val maxPayout: Double?,
    @SerializedName("minDuration") val minDuration: String?,
    @SerializedName("maxDuration") val maxDuration: String?,
    @SerializedName("rank") val rank: Double?
)

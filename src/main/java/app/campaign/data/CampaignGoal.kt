/*
 * Holds one goal of a campaign, read from JSON and stored as JSON in Campaign.goals.
 */
package app.campaign.data

import com.google.gson.annotations.SerializedName

data class CampaignGoal(
    @SerializedName("id") val id  : String,
    @SerializedName("name") val name  : String,
    @SerializedName("payout") val payout  : String
)

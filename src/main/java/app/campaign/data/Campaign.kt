/*
 * Defines one campaign record that is filled by Gson from JSON keys named in the annotations and
 * stored by Room as a row of the campaigns table, with goals and categories stored through
 * converters.
 */
package app.campaign.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.survey.StringListConverter as ListConverter
import com.google.gson.annotations.SerializedName

/**
 * The id column is the primary key, so insertAll replaces a stored row with the same id, and only
 * rows with cr above zero show up in the sorted pages.
 */
@Entity(tableName = "campaigns")
data class Campaign (

    @PrimaryKey @SerializedName("id") val id : Int,
    @SerializedName("campaignId") val campaignId : String?,
    @SerializedName("name") val name : String?,
    @SerializedName("description") val description : String?,
    @SerializedName("oss") val oss : ArrayList<String>?,
    @SerializedName("payout") val payout : String?,

   /**
    * Holds the payout amount for a promotion.
    * */
    var promotionPayout : String?,
    @SerializedName("image") val image : String?,
    @TypeConverters(GoalsConverter::class) @SerializedName("goals") val goals : List<CampaignGoal>?,
    @TypeConverters(ListConverter::class) @SerializedName("categories") val categories : ArrayList<String>?,
    @SerializedName("multipleTimes") val multipleTimes : Boolean?,
    @SerializedName("featured") var featured : Boolean?,
    @SerializedName("url") val url : String?,
    @SerializedName("hasGoals") val hasGoals : Boolean?,
    @SerializedName("createdAt") val createdAt : String?,
    @SerializedName("currency") val currency : String?,
    @SerializedName("cr") val cr : Double,
    var platform: Int
)

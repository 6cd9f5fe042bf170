package app.campaign.data

import androidx.room.TypeConverter
import com.google.gson.Gson

//This converts the list of campaign goals to and from json
//so they can be stored in the local db
class GoalsConverter {
    /**
     * A null list is written as the JSON text null.
     */
    @TypeConverter
    fun toJson(value: List<CampaignGoal>?): String {
        return Gson().toJson(value)
    }

    /**
     * The stored text must be a JSON array. The result is always a non-null list.
     */
    @TypeConverter
    fun fromJson(value: String): List<CampaignGoal> {
        return  Gson().fromJson(value,Array<CampaignGoal>::class.java).toList()
    }
}

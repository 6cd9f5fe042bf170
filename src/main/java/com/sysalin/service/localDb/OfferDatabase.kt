package com.sysalin.service.localDb

import ad.AdDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.campaign.data.CampaignDao
import app.survey.SurveyDao
import category.CategoryDao

/** The offerwall's local store of what the loading screen fetched: offers, ads and surveys. */
abstract class OfferDatabase : RoomDatabase() {
    abstract fun getOfferDao(): AdDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getPriceDao(): SurveyDao
    abstract fun getSyncDao(): CampaignDao

    companion object {
        private var instance: OfferDatabase? = null

        /** One database per application (a new application, as in each test, gets its own). */
        @Synchronized
        fun get(context: Context): OfferDatabase {
            val app = context.applicationContext
            instance?.takeIf { it.context === app }?.let { return it }
            return Room.databaseBuilder(app, OfferDatabase::class.java, "norravia.db").build()
                .also { it.context = app; instance = it }
        }
    }

    private var context: Context? = null
}

/*
 * Backs the app's local SQLite store through Room. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens the offer, ad, survey and campaigns tables,
 * then hands the resulting helper back to Room. Once the delegate's onOpen has run, mDatabase and
 * the invalidation tracker are bound, so the DAO getters, clearAllTables and table observers all
 * work over the connection this helper opens. The four table names recur in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and a table
 * change must be made in each of them. The DAO getters share this instance as their lock.
 */
package com.sysalin.service.localDb;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import ad.AdDao;
import ad.AdDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.campaign.data.CampaignDao;
import app.campaign.data.CampaignDaoImpl;

import category.CategoryDao;
import category.CategoryDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.survey.SurveyDao;
import app.survey.SurveyDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding four tables: offer, ad, survey and campaigns. Each DAO is created lazily on
 * first use and then reused for the life of this instance.
 */
public final class OfferDatabase_Impl extends OfferDatabase {
    /**
     * Each DAO field is volatile so that a DAO published inside the synchronized block is seen
     * fully built by threads taking the unlocked fast path in its getter; each stays null until
     * its getter is first called.
     */
    private volatile CategoryDao categoryDao;
    private volatile AdDao adDao;
    private volatile SurveyDao surveyDao;
    private volatile CampaignDao campaignDao;

    /**
     * Double-checked locking: the unlocked read serves every call after the first, and the second
     * null check inside the lock stops two threads that both saw null from building two AdDaoImpl
     * instances.
     */
    @Override
    public AdDao getOfferDao() {
        AdDao dao;
        if (this.adDao != null) {
            return this.adDao;
        }
        synchronized (this) {
            if (this.adDao == null) {
                this.adDao = new AdDaoImpl(this);
            }
            // Copying into a local inside the lock lets the method return the value this thread
            // confirmed without another volatile read after the lock is released.
            dao = this.adDao;
        }
        return dao;
    }

    /**
     * Same scheme as getOfferDao and the same lock object, so first-time creation of one DAO
     * briefly blocks first-time creation of any other.
     */
    @Override
    public CategoryDao getCategoryDao() {
        CategoryDao dao;
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDaoImpl(this);
            }
            dao = this.categoryDao;
        }
        return dao;
    }

    /**
     * Builds and caches a SurveyDaoImpl with the same double-checked locking as the other getters.
     */
    @Override
    public SurveyDao getPriceDao() {
        SurveyDao dao;
        if (this.surveyDao != null) {
            return this.surveyDao;
        }
        synchronized (this) {
            if (this.surveyDao == null) {
                this.surveyDao = new SurveyDaoImpl(this);
            }
            dao = this.surveyDao;
        }
        return dao;
    }

    /**
     * Builds and caches a CampaignDaoImpl with the same double-checked locking as the other
     * getters.
     */
    @Override
    public CampaignDao getSyncDao() {
        CampaignDao dao;
        if (this.campaignDao != null) {
            return this.campaignDao;
        }
        synchronized (this) {
            if (this.campaignDao == null) {
                this.campaignDao = new CampaignDaoImpl(this);
            }
            dao = this.campaignDao;
        }
        return dao;
    }

    /**
     * The table names passed here must match every table created in createAllTables. A table left out of this
     * list would not notify observers when it changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The first empty map declares no shadow tables and the second no views, so only these
        // four table names can be observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "offer", "ad", "survey", "campaigns");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 9 passed to the Delegate is the schema version it describes, and the two strings
        // after it are the identity hash and legacy hash that RoomOpenHelper checks against the
        // value stored in room_master_table.
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(9) {
            // Drops all four entity tables, then notifies the registered callbacks. If a table is
            // added to createAllTables without a matching drop here, it survives a destructive reset.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `offer`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ad`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `survey`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `campaigns`");
                // The callback count is read once before the loop, and callbacks are told of the
                // destructive migration only after all four drops have run.
                if (OfferDatabase_Impl.this.mCallbacks != null) {
                    int size = OfferDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this after createAllTables on a fresh file, so callbacks
                // already see the four tables.
                if (OfferDatabase_Impl.this.mCallbacks != null) {
                    int size = OfferDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored and the invalidation tracker initialised on it before
                // any user callback runs, so onOpen callbacks can already query and observe.
                OfferDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                OfferDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (OfferDatabase_Impl.this.mCallbacks != null) {
                    int size = OfferDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops Room's FTS sync triggers before migrations run; onPostMigrate below is
                // empty, so nothing here recreates them afterwards.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected TableInfo for each table, reads the actual one from the file
                // and stops at the first mismatch, whose message names the entity class and prints
                // both shapes. Column arguments run name, SQL type, NOT NULL flag, primary-key
                // position, default value, then a source flag. Id is the only column with position
                // 1; every other column has 0.
                HashMap<String, TableInfo.Column> offerColumns = new HashMap<>(7);
                offerColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                offerColumns.put("payout", new TableInfo.Column("payout", "TEXT", true, 0, null, 1));
                offerColumns.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                offerColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                offerColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                offerColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                offerColumns.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> offerForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> offerIndices = new HashSet<>(0);
                // The empty foreign-key and index sets describe a table with neither, so adding an
                // index in the DDL without listing it here would make the comparison fail.
                TableInfo offerTable = new TableInfo("offer", offerColumns, offerForeignKeys, offerIndices);
                TableInfo offerRead = TableInfo.read(supportSQLiteDatabase, "offer");
                if (!offerTable.equals(offerRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "offer(com.sysalin.service.models.offers.Offer).\n Expected:\n" + offerTable + "\n Found:\n" + offerRead);
                }
                HashMap<String, TableInfo.Column> adColumns = new HashMap<>(9);
                adColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // For example, ad.payout passes false here to match the nullable `payout` TEXT in
                // createAllTables, while offer.payout passes true to match TEXT NOT NULL; changing
                // one side without the other fails validation on the next open.
                adColumns.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
                adColumns.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
                adColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                adColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                adColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                adColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                adColumns.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                adColumns.put("visited", new TableInfo.Column("visited", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> adForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> adIndices = new HashSet<>(0);
                TableInfo adTable = new TableInfo("ad", adColumns, adForeignKeys, adIndices);
                TableInfo adRead = TableInfo.read(supportSQLiteDatabase, "ad");
                if (!adTable.equals(adRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad(com.sysalin.service.models.ads.Ad).\n Expected:\n" + adTable + "\n Found:\n" + adRead);
                }
                HashMap<String, TableInfo.Column> surveyColumns = new HashMap<>(14);
                surveyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                surveyColumns.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
                surveyColumns.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
                surveyColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                surveyColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                surveyColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                surveyColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                surveyColumns.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                surveyColumns.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                // minPayout, maxPayout and rank are REAL while the duration columns are TEXT, and
                // each must keep the same affinity as in the survey DDL.
                surveyColumns.put("minPayout", new TableInfo.Column("minPayout", "REAL", false, 0, null, 1));
                surveyColumns.put("maxPayout", new TableInfo.Column("maxPayout", "REAL", false, 0, null, 1));
                surveyColumns.put("minDuration", new TableInfo.Column("minDuration", "TEXT", false, 0, null, 1));
                surveyColumns.put("maxDuration", new TableInfo.Column("maxDuration", "TEXT", false, 0, null, 1));
                surveyColumns.put("rank", new TableInfo.Column("rank", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> surveyForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> surveyIndices = new HashSet<>(0);
                TableInfo surveyTable = new TableInfo("survey", surveyColumns, surveyForeignKeys, surveyIndices);
                TableInfo surveyRead = TableInfo.read(supportSQLiteDatabase, "survey");
                if (!surveyTable.equals(surveyRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "survey(com.sysalin.service.models.surveys.Survey).\n Expected:\n" + surveyTable + "\n Found:\n" + surveyRead);
                }
                HashMap<String, TableInfo.Column> campaignColumns = new HashMap<>(18);
                campaignColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                campaignColumns.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, 1));
                campaignColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                campaignColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                campaignColumns.put("oss", new TableInfo.Column("oss", "TEXT", false, 0, null, 1));
                campaignColumns.put("payout", new TableInfo.Column("payout", "TEXT", false, 0, null, 1));
                campaignColumns.put("promotionPayout", new TableInfo.Column("promotionPayout", "TEXT", false, 0, null, 1));
                campaignColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                campaignColumns.put("goals", new TableInfo.Column("goals", "TEXT", false, 0, null, 1));
                campaignColumns.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
                campaignColumns.put("multipleTimes", new TableInfo.Column("multipleTimes", "INTEGER", false, 0, null, 1));
                campaignColumns.put("featured", new TableInfo.Column("featured", "INTEGER", false, 0, null, 1));
                campaignColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                campaignColumns.put("hasGoals", new TableInfo.Column("hasGoals", "INTEGER", false, 0, null, 1));
                campaignColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                campaignColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                // Besides id, cr and platform are the only NOT NULL columns in campaigns, matching
                // `cr` REAL NOT NULL and `platform` INTEGER NOT NULL in the DDL.
                campaignColumns.put("cr", new TableInfo.Column("cr", "REAL", true, 0, null, 1));
                campaignColumns.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> campaignForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> campaignIndices = new HashSet<>(0);
                TableInfo campaignTable = new TableInfo("campaigns", campaignColumns, campaignForeignKeys, campaignIndices);
                TableInfo campaignRead = TableInfo.read(supportSQLiteDatabase, "campaigns");
                if (!campaignTable.equals(campaignRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "campaigns(com.sysalin.service.models.campaigns.Campaign).\n Expected:\n" + campaignTable + "\n Found:\n" + campaignRead);
                }
                // Reached only after all four tables matched; a null message with true marks
                // success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each column list here must agree with onValidateSchema in name, type and
                // nullability, otherwise a freshly created file fails validation as soon as it
                // opens. IF NOT EXISTS leaves an existing table of that name untouched.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `offer` (`id` INTEGER NOT NULL, `payout` TEXT NOT NULL, `currency` TEXT NOT NULL, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `visited` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `provider` TEXT, `minPayout` REAL, `maxPayout` REAL, `minDuration` TEXT, `maxDuration` TEXT, `rank` REAL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `campaignId` TEXT, `name` TEXT, `description` TEXT, `oss` TEXT, `payout` TEXT, `promotionPayout` TEXT, `image` TEXT, `goals` TEXT, `categories` TEXT, `multipleTimes` INTEGER, `featured` INTEGER, `url` TEXT, `hasGoals` INTEGER, `createdAt` TEXT, `currency` TEXT, `cr` REAL NOT NULL, `platform` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the identity hash that RoomOpenHelper compares on later
                // opens, so the string written here must equal the first hash passed to the
                // RoomOpenHelper constructor; INSERT OR REPLACE keeps a single row for that id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be7fa14ae9328b1941e07c2a80e36412')");
            }
        }, "be7fa14ae9328b1941e07c2a80e36412", "475fe5bc901b27e9cf699b122f310a2f");
        // Uses the database name and open-helper factory from the configuration Room was built
        // with, and routes every create, upgrade and open through openCallback.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openCallback).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /** Empties the four tables in one transaction. */
    @Override
    public void clearAllTables() {
        // Checked before the writable database is opened, so a main-thread call fails without
        // touching the file.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls all four deletes back together.
            super.beginTransaction();
            // DELETE removes rows but keeps the tables and room_master_table, so no schema
            // recreation or validation is needed after clearing.
            db.execSQL("DELETE FROM `offer`");
            db.execSQL("DELETE FROM `ad`");
            db.execSQL("DELETE FROM `survey`");
            db.execSQL("DELETE FROM `campaigns`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the spec map is not read and an empty list is
        // returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration specs are needed; a new mutable set is returned on each
        // call.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, which Room
        // checks against the type converters supplied when the database is built.
        Map hashMap = new HashMap();
        hashMap.put(AdDao.class, AdDaoImpl.getRequiredConverters());
        hashMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        hashMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
        hashMap.put(CampaignDao.class, CampaignDaoImpl.getRequiredConverters());
        return hashMap;
    }
}

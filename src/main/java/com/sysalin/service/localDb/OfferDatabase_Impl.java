package com.sysalin.service.localDb;

import EZFFv2NdUIoa.r_2;

import ad.AdDao;
import ad.AdDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.campaign.data.CampaignDao;
import app.campaign.data.CampaignDaoImpl;

import category.CategoryDao;
import category.CategoryDaoImpl;

import irCdJojTrlnX.GfRj;
import irCdJojTrlnX.NC5MRc;

import app.survey.SurveyDao;
import app.survey.SurveyDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding four tables: offer, ad, survey and campaign. Each DAO is created lazily on
 * first use and then reused for the life of this instance.
 */
public final class OfferDatabase_Impl extends OfferDatabase {
    private volatile CategoryDao categoryDao;
    private volatile AdDao adDao;
    private volatile SurveyDao surveyDao;
    private volatile CampaignDao campaignDao;

    /**
     * Double-checked locking. The volatile field lets the unlocked fast path see a fully built
     * DAO. The second null check under the lock stops two racing threads from each creating an
     * AdDaoImpl.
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
            dao = this.adDao;
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation as getOfferDao. Only one CategoryDaoImpl is ever published
     * per database instance.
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
     * Lazily creates the single SurveyDaoImpl. The getter name does not match the DAO type, and
     * callers rely on the name as it stands.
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
     * Lazily creates the single CampaignDaoImpl under the same double-checked pattern.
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
     * The table names passed here must match every table created in vNhB. A table left out of this
     * list would not notify observers when it changes.
     */
    @Override
    protected InvalidationTracker sVwSNbm() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "offer", "ad", "survey", "campaign");
    }

    /**
     * Builds the open helper at schema version 9. The identity hash written into room_master_table
     * must equal the first hash passed to RoomOpenHelper, or the stored schema is treated as
     * mismatched on open.
     */
    @Override
    protected NC5MRc bEtOUn(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(9) {
            // Drops all four entity tables, then notifies the registered callbacks. If a table is
            // added to vNhB without a matching drop here, it survives a destructive reset.
            @Override
            public void aKmSz(GfRj supportSQLiteDatabase) {
                supportSQLiteDatabase.xNnulnkxAj("DROP TABLE IF EXISTS `offer`");
                supportSQLiteDatabase.xNnulnkxAj("DROP TABLE IF EXISTS `ad`");
                supportSQLiteDatabase.xNnulnkxAj("DROP TABLE IF EXISTS `survey`");
                supportSQLiteDatabase.xNnulnkxAj("DROP TABLE IF EXISTS `campaign`");
                // The callback list may be null when none were registered, so each loop is
                // guarded.
                if (OfferDatabase_Impl.this.bEtOUn != null) {
                    int size = OfferDatabase_Impl.this.bEtOUn.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.bEtOUn.get(i)).aKmSz(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            protected void fRaUhBc(GfRj supportSQLiteDatabase) {
                if (OfferDatabase_Impl.this.bEtOUn != null) {
                    int size = OfferDatabase_Impl.this.bEtOUn.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.bEtOUn.get(i)).vNhB(supportSQLiteDatabase);
                    }
                }
            }

            // Stores the open handle before anything else runs, so that callbacks notified at the
            // end of this method already see an open database.
            @Override
            public void Iya3(GfRj supportSQLiteDatabase) {
                OfferDatabase_Impl.this.vNhB = supportSQLiteDatabase;
                OfferDatabase_Impl.this.E1fa0je(supportSQLiteDatabase);
                if (OfferDatabase_Impl.this.bEtOUn != null) {
                    int size = OfferDatabase_Impl.this.bEtOUn.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) OfferDatabase_Impl.this.bEtOUn.get(i)).fRaUhBc(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void fjuIm8nn(GfRj supportSQLiteDatabase) {
                EZFFv2NdUIoa.Z_2.vNhB(supportSQLiteDatabase);
            }

            @Override
            public void hfY2jG4(GfRj supportSQLiteDatabase) {
            }

            // Compares the expected shape of each table with the one read from the file. It stops
            // at the first mismatch, and a false result means the on-disk schema no longer matches
            // the entities.
            @Override
            protected RoomOpenHelper.ValidationResult sVwSNbm(GfRj supportSQLiteDatabase) {
                // The capacity equals the column count, 7 for offer. In each descriptor, the
                // boolean is NOT NULL and the next int is the position in the primary key, 1 for
                // id and 0 otherwise.
                HashMap<String, r_2.Er_2BvX_XGA> offerColumns = new HashMap<>(7);
                offerColumns.put("id", new r_2.Er_2BvX_XGA("id", "INTEGER", true, 1, null, 1));
                offerColumns.put("payout", new r_2.Er_2BvX_XGA("payout", "TEXT", true, 0, null, 1));
                offerColumns.put("currency", new r_2.Er_2BvX_XGA("currency", "TEXT", true, 0, null, 1));
                offerColumns.put("link", new r_2.Er_2BvX_XGA("link", "TEXT", true, 0, null, 1));
                offerColumns.put("name", new r_2.Er_2BvX_XGA("name", "TEXT", true, 0, null, 1));
                offerColumns.put("description", new r_2.Er_2BvX_XGA("description", "TEXT", true, 0, null, 1));
                offerColumns.put("logo", new r_2.Er_2BvX_XGA("logo", "TEXT", true, 0, null, 1));
                HashSet<r_2.bpLZahskjh> offerForeignKeys = new HashSet<>(0);
                HashSet<r_2.x> offerIndices = new HashSet<>(0);
                r_2 offerTable = new r_2("offer", offerColumns, offerForeignKeys, offerIndices);
                r_2 offerRead = r_2.vNhB(supportSQLiteDatabase, "offer");
                if (!offerTable.equals(offerRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "offer(com.sysalin.service.models.offers.Offer).\n Expected:\n" + offerTable + "\n Found:\n" + offerRead);
                }
                // ad allows null in payout, promotionPayout and currency, unlike offer. It also
                // adds a non-null visited flag, giving 9 columns.
                HashMap<String, r_2.Er_2BvX_XGA> adColumns = new HashMap<>(9);
                adColumns.put("id", new r_2.Er_2BvX_XGA("id", "INTEGER", true, 1, null, 1));
                adColumns.put("payout", new r_2.Er_2BvX_XGA("payout", "TEXT", false, 0, null, 1));
                adColumns.put("promotionPayout", new r_2.Er_2BvX_XGA("promotionPayout", "TEXT", false, 0, null, 1));
                adColumns.put("currency", new r_2.Er_2BvX_XGA("currency", "TEXT", false, 0, null, 1));
                adColumns.put("link", new r_2.Er_2BvX_XGA("link", "TEXT", true, 0, null, 1));
                adColumns.put("name", new r_2.Er_2BvX_XGA("name", "TEXT", true, 0, null, 1));
                adColumns.put("description", new r_2.Er_2BvX_XGA("description", "TEXT", true, 0, null, 1));
                adColumns.put("logo", new r_2.Er_2BvX_XGA("logo", "TEXT", true, 0, null, 1));
                adColumns.put("visited", new r_2.Er_2BvX_XGA("visited", "INTEGER", true, 0, null, 1));
                HashSet<r_2.bpLZahskjh> adForeignKeys = new HashSet<>(0);
                HashSet<r_2.x> adIndices = new HashSet<>(0);
                r_2 adTable = new r_2("ad", adColumns, adForeignKeys, adIndices);
                r_2 adRead = r_2.vNhB(supportSQLiteDatabase, "ad");
                if (!adTable.equals(adRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad(com.sysalin.service.models.ads.Ad).\n Expected:\n" + adTable + "\n Found:\n" + adRead);
                }
                // survey has 14 columns. The min and max payout and rank fields are nullable REAL
                // values.
                HashMap<String, r_2.Er_2BvX_XGA> surveyColumns = new HashMap<>(14);
                surveyColumns.put("id", new r_2.Er_2BvX_XGA("id", "INTEGER", true, 1, null, 1));
                surveyColumns.put("payout", new r_2.Er_2BvX_XGA("payout", "TEXT", false, 0, null, 1));
                surveyColumns.put("promotionPayout", new r_2.Er_2BvX_XGA("promotionPayout", "TEXT", false, 0, null, 1));
                surveyColumns.put("currency", new r_2.Er_2BvX_XGA("currency", "TEXT", false, 0, null, 1));
                surveyColumns.put("link", new r_2.Er_2BvX_XGA("link", "TEXT", true, 0, null, 1));
                surveyColumns.put("name", new r_2.Er_2BvX_XGA("name", "TEXT", true, 0, null, 1));
                surveyColumns.put("description", new r_2.Er_2BvX_XGA("description", "TEXT", true, 0, null, 1));
                surveyColumns.put("logo", new r_2.Er_2BvX_XGA("logo", "TEXT", true, 0, null, 1));
                surveyColumns.put("provider", new r_2.Er_2BvX_XGA("provider", "TEXT", false, 0, null, 1));
                surveyColumns.put("minPayout", new r_2.Er_2BvX_XGA("minPayout", "REAL", false, 0, null, 1));
                surveyColumns.put("maxPayout", new r_2.Er_2BvX_XGA("maxPayout", "REAL", false, 0, null, 1));
                surveyColumns.put("minDuration", new r_2.Er_2BvX_XGA("minDuration", "TEXT", false, 0, null, 1));
                surveyColumns.put("maxDuration", new r_2.Er_2BvX_XGA("maxDuration", "TEXT", false, 0, null, 1));
                surveyColumns.put("rank", new r_2.Er_2BvX_XGA("rank", "REAL", false, 0, null, 1));
                HashSet<r_2.bpLZahskjh> surveyForeignKeys = new HashSet<>(0);
                HashSet<r_2.x> surveyIndices = new HashSet<>(0);
                r_2 surveyTable = new r_2("survey", surveyColumns, surveyForeignKeys, surveyIndices);
                r_2 surveyRead = r_2.vNhB(supportSQLiteDatabase, "survey");
                if (!surveyTable.equals(surveyRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "survey(com.sysalin.service.models.surveys.Survey).\n Expected:\n" + surveyTable + "\n Found:\n" + surveyRead);
                }
                // campaign has 18 columns. Only id, cr and platform are NOT NULL, so readers must
                // handle null in every other field.
                HashMap<String, r_2.Er_2BvX_XGA> campaignColumns = new HashMap<>(18);
                campaignColumns.put("id", new r_2.Er_2BvX_XGA("id", "INTEGER", true, 1, null, 1));
                campaignColumns.put("campaignId", new r_2.Er_2BvX_XGA("campaignId", "TEXT", false, 0, null, 1));
                campaignColumns.put("name", new r_2.Er_2BvX_XGA("name", "TEXT", false, 0, null, 1));
                campaignColumns.put("description", new r_2.Er_2BvX_XGA("description", "TEXT", false, 0, null, 1));
                campaignColumns.put("oss", new r_2.Er_2BvX_XGA("oss", "TEXT", false, 0, null, 1));
                campaignColumns.put("payout", new r_2.Er_2BvX_XGA("payout", "TEXT", false, 0, null, 1));
                campaignColumns.put("promotionPayout", new r_2.Er_2BvX_XGA("promotionPayout", "TEXT", false, 0, null, 1));
                campaignColumns.put("image", new r_2.Er_2BvX_XGA("image", "TEXT", false, 0, null, 1));
                campaignColumns.put("goals", new r_2.Er_2BvX_XGA("goals", "TEXT", false, 0, null, 1));
                campaignColumns.put("categories", new r_2.Er_2BvX_XGA("categories", "TEXT", false, 0, null, 1));
                campaignColumns.put("multipleTimes", new r_2.Er_2BvX_XGA("multipleTimes", "INTEGER", false, 0, null, 1));
                campaignColumns.put("featured", new r_2.Er_2BvX_XGA("featured", "INTEGER", false, 0, null, 1));
                campaignColumns.put("url", new r_2.Er_2BvX_XGA("url", "TEXT", false, 0, null, 1));
                campaignColumns.put("hasGoals", new r_2.Er_2BvX_XGA("hasGoals", "INTEGER", false, 0, null, 1));
                campaignColumns.put("createdAt", new r_2.Er_2BvX_XGA("createdAt", "TEXT", false, 0, null, 1));
                campaignColumns.put("currency", new r_2.Er_2BvX_XGA("currency", "TEXT", false, 0, null, 1));
                campaignColumns.put("cr", new r_2.Er_2BvX_XGA("cr", "REAL", true, 0, null, 1));
                campaignColumns.put("platform", new r_2.Er_2BvX_XGA("platform", "INTEGER", true, 0, null, 1));
                HashSet<r_2.bpLZahskjh> campaignForeignKeys = new HashSet<>(0);
                HashSet<r_2.x> campaignIndices = new HashSet<>(0);
                r_2 campaignTable = new r_2("campaign", campaignColumns, campaignForeignKeys, campaignIndices);
                r_2 campaignRead = r_2.vNhB(supportSQLiteDatabase, "campaign");
                if (!campaignTable.equals(campaignRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "campaign(com.sysalin.service.models.campaigns.Campaign).\n Expected:\n" + campaignTable + "\n Found:\n" + campaignRead);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Creates the tables on a fresh install. Column types and nullability must match the
            // validation descriptors above exactly, or a newly created database fails its own
            // check.
            @Override
            public void vNhB(GfRj supportSQLiteDatabase) {
                supportSQLiteDatabase.xNnulnkxAj("CREATE TABLE IF NOT EXISTS `offer` (`id` INTEGER NOT NULL, `payout` TEXT NOT NULL, `currency` TEXT NOT NULL, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.xNnulnkxAj("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `visited` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.xNnulnkxAj("CREATE TABLE IF NOT EXISTS `survey` (`id` INTEGER NOT NULL, `payout` TEXT, `promotionPayout` TEXT, `currency` TEXT, `link` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `provider` TEXT, `minPayout` REAL, `maxPayout` REAL, `minDuration` TEXT, `maxDuration` TEXT, `rank` REAL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.xNnulnkxAj("CREATE TABLE IF NOT EXISTS `campaign` (`id` INTEGER NOT NULL, `campaignId` TEXT, `name` TEXT, `description` TEXT, `oss` TEXT, `payout` TEXT, `promotionPayout` TEXT, `image` TEXT, `goals` TEXT, `categories` TEXT, `multipleTimes` INTEGER, `featured` INTEGER, `url` TEXT, `hasGoals` INTEGER, `createdAt` TEXT, `currency` TEXT, `cr` REAL NOT NULL, `platform` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.xNnulnkxAj("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash. INSERT OR REPLACE keeps a single row even if
                // this runs more than once.
                supportSQLiteDatabase.xNnulnkxAj("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be7fa14ae9328b1941e07c2a80e36412')");
            }
        }, "be7fa14ae9328b1941e07c2a80e36412", "475fe5bc901b27e9cf699b122f310a2f");
        // Wraps the open helper with the configured context and name, then delegates to the
        // configured factory to build the SQLite helper.
        NC5MRc.bpLZahskjh configuration = NC5MRc.bpLZahskjh.vNhB(databaseConfiguration.aKmSz).fRaUhBc(databaseConfiguration.fRaUhBc).aKmSz(openCallback).vNhB();
        return databaseConfiguration.vNhB.vNhB(configuration);
    }

    /**
     * No auto-migration specs are declared, so the list is always empty.
     */
    @Override
    public List<eXSskDDpx.bpLZahskjh> GuW0NYQu(Map<Class<? extends eXSskDDpx.Er_2BvX_XGA>, eXSskDDpx.Er_2BvX_XGA> map) {
        return Arrays.asList(new eXSskDDpx.bpLZahskjh[0]);
    }

    /**
     * No auto-migration spec classes are required, so the set is always empty.
     */
    @Override
    public Set<Class<? extends eXSskDDpx.Er_2BvX_XGA>> xMdxbf() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO to the type converters its implementation declares. All four DAOs must be
     * listed for their converters to be supplied.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> xNnulnkxAj() {
        Map hashMap = new HashMap();
        hashMap.put(AdDao.class, AdDaoImpl.getRequiredConverters());
        hashMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        hashMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
        hashMap.put(CampaignDao.class, CampaignDaoImpl.getRequiredConverters());
        return hashMap;
    }
}

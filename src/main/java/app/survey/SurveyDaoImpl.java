package app.survey;

import HPQdYUnT.Hzvlki7;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import E6.x;

import EZFFv2NdUIoa.Z_2;
import EZFFv2NdUIoa.bpLZahskjh;

import irCdJojTrlnX.aGY127i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import lfaZa.BAhHVvrwN;
import lfaZa.CTe;
import lfaZa.Yk5Nq9Lt;
import lfaZa.r_2;

/**
 * Room-style DAO for the survey table: one insert adapter, one reusable delete statement and
 * observable queries.
 */
public final class SurveyDaoImpl implements SurveyDao {

    private final RoomDatabase database;
    private final r_2<Survey> insertionAdapter;
    private final CTe deleteStatement;

    public SurveyDaoImpl(RoomDatabase database) {
        this.database = database;
        // Rows whose id already exists are skipped because of OR IGNORE, so re-inserting a survey
        // never replaces its stored fields.
        insertionAdapter = new r_2<Survey>(database) {

            @Override
            public String Iya3() {
                return "INSERT OR IGNORE INTO `survey` (`id`,`payout`,`promotionPayout`,`currency`,`link`,`name`,`description`,`logo`,`provider`,`minPayout`,`maxPayout`,`minDuration`,`maxDuration`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void sVwSNbm(aGY127i statement, Survey entity) {
                // Bind positions run from 1 and must match the column order in the INSERT text;
                // adding a column means changing both the SQL and every later index.
                statement.tKba(1, entity.getId());
                // Each nullable field binds SQL NULL when absent, so a missing value stays NULL in
                // the table and comes back as null when read.
                if (entity.getPayout() == null) {
                    statement.bhYu7J7sFrp(2);
                } else {
                    statement.z2momaT(2, entity.getPayout());
                }
                if (entity.getPromotionPayout() == null) {
                    statement.bhYu7J7sFrp(3);
                } else {
                    statement.z2momaT(3, entity.getPromotionPayout());
                }
                if (entity.getCurrency() == null) {
                    statement.bhYu7J7sFrp(4);
                } else {
                    statement.z2momaT(4, entity.getCurrency());
                }
                if (entity.getLink() == null) {
                    statement.bhYu7J7sFrp(5);
                } else {
                    statement.z2momaT(5, entity.getLink());
                }
                if (entity.getName() == null) {
                    statement.bhYu7J7sFrp(6);
                } else {
                    statement.z2momaT(6, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bhYu7J7sFrp(7);
                } else {
                    statement.z2momaT(7, entity.getDescription());
                }
                if (entity.getLogo() == null) {
                    statement.bhYu7J7sFrp(8);
                } else {
                    statement.z2momaT(8, entity.getLogo());
                }
                if (entity.getProvider() == null) {
                    statement.bhYu7J7sFrp(9);
                } else {
                    statement.z2momaT(9, entity.getProvider());
                }
                if (entity.getMinPayout() == null) {
                    statement.bhYu7J7sFrp(10);
                } else {
                    // Payout bounds and rank use a separate bind method from the text fields,
                    // matching the cursor, which reads them with getDouble.
                    statement.gb4jpggmeB4mM(10, entity.getMinPayout());
                }
                if (entity.getMaxPayout() == null) {
                    statement.bhYu7J7sFrp(11);
                } else {
                    statement.gb4jpggmeB4mM(11, entity.getMaxPayout());
                }
                if (entity.getMinDuration() == null) {
                    statement.bhYu7J7sFrp(12);
                } else {
                    statement.z2momaT(12, entity.getMinDuration());
                }
                if (entity.getMaxDuration() == null) {
                    statement.bhYu7J7sFrp(13);
                } else {
                    statement.z2momaT(13, entity.getMaxDuration());
                }
                if (entity.getRank() == null) {
                    statement.bhYu7J7sFrp(14);
                } else {
                    statement.gb4jpggmeB4mM(14, entity.getRank());
                }
            }
        };

        deleteStatement = new CTe(database) {
            @Override
            public String Iya3() {
                return "DELETE FROM survey";
            }
        };
    }

    @Override
    public Flow<List<Survey>> observeSurveys(int offset) {
        // Pages hold at most 12 rows, and offset counts rows, not pages; offset 24 returns rows 25
        // to 36. With no ORDER BY, which rows fill a page is not fixed by the query.
        final BAhHVvrwN statement = BAhHVvrwN.Iya3("SELECT * FROM survey limit 12 offset ?", 1);
        statement.tKba(1, offset);
        // Listing the survey table makes the flow run again whenever that table changes.
        return Yk5Nq9Lt.vNhB(database, false, new String[]{"survey"}, new Callable<List<Survey>>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.GuW0NYQu();
            }

            @Override
            public List<Survey> call() {
                Cursor cursor = Z_2.aKmSz(database, statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * order does not have to match the
                    // constructor order.
                    int idIndex = bpLZahskjh.hfY2jG4(cursor, "id");
                    int payoutIndex = bpLZahskjh.hfY2jG4(cursor, "payout");
                    int promotionPayoutIndex = bpLZahskjh.hfY2jG4(cursor, "promotionPayout");
                    int currencyIndex = bpLZahskjh.hfY2jG4(cursor, "currency");
                    int linkIndex = bpLZahskjh.hfY2jG4(cursor, "link");
                    int nameIndex = bpLZahskjh.hfY2jG4(cursor, "name");
                    int descriptionIndex = bpLZahskjh.hfY2jG4(cursor, "description");
                    int logoIndex = bpLZahskjh.hfY2jG4(cursor, "logo");
                    int providerIndex = bpLZahskjh.hfY2jG4(cursor, "provider");
                    int minPayoutIndex = bpLZahskjh.hfY2jG4(cursor, "minPayout");
                    int maxPayoutIndex = bpLZahskjh.hfY2jG4(cursor, "maxPayout");
                    int minDurationIndex = bpLZahskjh.hfY2jG4(cursor, "minDuration");
                    int maxDurationIndex = bpLZahskjh.hfY2jG4(cursor, "maxDuration");
                    int rankIndex = bpLZahskjh.hfY2jG4(cursor, "rank");

                    // The list is presized from the row count; an empty table gives an empty list,
                    // not null.
                    List<Survey> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor arguments follow the entity's field order, and a NULL column
                        // is passed as null, never as 0 or an empty string.
                        Survey item = new Survey(
                                cursor.getInt(idIndex),
                                cursor.isNull(payoutIndex) ? null : cursor.getString(payoutIndex),
                                cursor.isNull(promotionPayoutIndex) ? null : cursor.getString(promotionPayoutIndex),
                                cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex),
                                cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex),
                                cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex),
                                cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex),
                                cursor.isNull(providerIndex) ? null : cursor.getString(providerIndex),
                                cursor.isNull(minPayoutIndex) ? null : Double.valueOf(cursor.getDouble(minPayoutIndex)),
                                cursor.isNull(maxPayoutIndex) ? null : Double.valueOf(cursor.getDouble(maxPayoutIndex)),
                                cursor.isNull(minDurationIndex) ? null : cursor.getString(minDurationIndex),
                                cursor.isNull(maxDurationIndex) ? null : cursor.getString(maxDurationIndex),
                                cursor.isNull(rankIndex) ? null : Double.valueOf(cursor.getDouble(rankIndex))
                        );
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closing in finally releases the cursor even if building a row throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertSurveys(final List<Survey> surveys, x<? super Hzvlki7> continuation) {
        return Yk5Nq9Lt.aKmSz(database, true, new Callable<Hzvlki7>() {
            @Override
            public Hzvlki7 call() {
                // A single transaction wraps the whole list, so a failure partway through rolls
                // back every row from that call.
                database.beginTransaction();
                try {
                    insertionAdapter.bEtOUn(surveys);
                    database.setTransactionSuccessful();
                    // Without setTransactionSuccessful, endTransaction rolls the insert back.
                    return Hzvlki7.vNhB;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Integer> observeCount() {
        final BAhHVvrwN statement = BAhHVvrwN.Iya3("SELECT count(id) FROM survey", 0);
        return Yk5Nq9Lt.vNhB(database, false, new String[]{"survey"}, new Callable<Integer>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.GuW0NYQu();
            }

            @Override
            public Integer call() {
                Cursor cursor = Z_2.aKmSz(database, statement, false, null);
                try {
                    // Returns null when there is no row or the count is NULL; count(id) counts
                    // only non-NULL ids.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAllSurveys(x<? super Hzvlki7> continuation) {
        return Yk5Nq9Lt.aKmSz(database, true, new Callable<Hzvlki7>() {
            @Override
            public Hzvlki7 call() {
                // The statement is taken before the transaction and handed back in finally, so it
                // is returned even when the delete throws.
                aGY127i statement = deleteStatement.vNhB();
                database.beginTransaction();
                try {
                    // Deletes every row with no filter; observers of the survey table are re-run
                    // afterwards.
                    statement.Jr8gICL52Z0x0();
                    database.setTransactionSuccessful();
                    return Hzvlki7.vNhB;
                } finally {
                    database.endTransaction();
                    deleteStatement.fjuIm8nn(statement);
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed because every column maps to an int, String or Double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}

/*
 * Implements SurveyDao over a Room database for the survey table. It inserts lists of Survey rows,
 * clears the table, and exposes two Flows: one of twelve-row pages and one of the row count. The
 * constructor builds a reusable insertion adapter and a shared delete statement on the same
 * RoomDatabase that every later query and write uses. Writes run through CoroutinesRoom.execute
 * inside an explicit transaction. Reads run through CoroutinesRoom.createFlow, which reruns the
 * query when the survey table is invalidated, so inserts and deletes here make both Flows query
 * again.
 */
package app.survey;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

public final class SurveyDaoImpl implements SurveyDao {

    /**
     * This database backs every statement, query and transaction in the class, and the constructor
     * binds the adapter and delete statement to it.
     */
    private final RoomDatabase database;
    /**
     * Pairs the INSERT text with the per-column binding for Survey; it is built once and reused by
     * every insertSurveys call.
     */
    private final EntityInsertionAdapter<Survey> insertionAdapter;
    /**
     * Shared DELETE statement; a caller acquires it and must release it afterwards so Room can
     * hand it out again.
     */
    private final SharedSQLiteStatement deleteStatement;

    public SurveyDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Survey>(database) {

            @Override
            public String createQuery() {
                // With OR IGNORE, SQLite skips a row that would break a uniqueness constraint
                // instead of failing. Re-inserting an existing survey therefore keeps the stored
                // row while the rest of the list still goes in. The fourteen placeholders are
                // filled in bind's order, from 1 for id to 14 for rank.
                return "INSERT OR IGNORE INTO `survey` (`id`,`payout`,`promotionPayout`,`currency`,`link`,`name`,`description`,`logo`,`provider`,`minPayout`,`maxPayout`,`minDuration`,`maxDuration`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Survey entity) {
                // Placeholders count from 1. Id is bound without a null check, while each later
                // column turns a null field into SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getPayout() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPayout());
                }
                if (entity.getPromotionPayout() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPromotionPayout());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCurrency());
                }
                if (entity.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLink());
                }
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDescription());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getLogo());
                }
                if (entity.getProvider() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getProvider());
                }
                if (entity.getMinPayout() == null) {
                    statement.bindNull(10);
                } else {
                    // The null test above guards the unboxing of this Double, which would
                    // otherwise throw NullPointerException.
                    statement.bindDouble(10, entity.getMinPayout());
                }
                if (entity.getMaxPayout() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, entity.getMaxPayout());
                }
                if (entity.getMinDuration() == null) {
                    statement.bindNull(12);
                } else {
                    // Durations are stored as text, while payout bounds and rank go in through
                    // bindDouble. observeSurveys must read them back with the matching getString
                    // or getDouble.
                    statement.bindString(12, entity.getMinDuration());
                }
                if (entity.getMaxDuration() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getMaxDuration());
                }
                if (entity.getRank() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getRank());
                }
            }
        };

        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Without a WHERE clause, each execution empties the whole survey table.
                return "DELETE FROM survey";
            }
        };
    }

    @Override
    public Flow<List<Survey>> observeSurveys(int offset) {
        // Each emission holds at most 12 rows after skipping offset rows. For example, offset 24
        // yields rows 25 to 36, and an offset past the end yields an empty list. With no ORDER BY,
        // pages follow whatever order SQLite returns rows in.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM survey limit 12 offset ?", 1);
        // The int widens to long for the only placeholder, and this binding stays in place for
        // every rerun of the Flow.
        statement.bindLong(1, offset);
        // Passing false runs the query outside a transaction. Naming survey as the observed table
        // makes any change to it rerun call and emit a fresh list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"survey"}, new Callable<List<Survey>>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<Survey> call() {
                // False skips copying the cursor into memory, and null passes no cancellation
                // signal.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Each run looks up column positions by name, and a missing column throws
                    // IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int payoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payout");
                    int promotionPayoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotionPayout");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                    int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                    int minPayoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minPayout");
                    int maxPayoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxPayout");
                    int minDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minDuration");
                    int maxDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxDuration");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");

                    // Sizing from getCount (at most 12 rows here) means adding rows never grows
                    // the list.
                    List<Survey> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the Survey constructor's order, which mirrors the
                        // insert's column order. Each nullable column is checked with isNull
                        // first, so SQL NULL becomes null rather than a numeric or empty default.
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
                    // With no rows the loop never runs, and an empty list, not null, is emitted.
                    return result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or row read
                    // throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertSurveys(final List<Survey> surveys, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction dispatcher. The return type is
        // Object because a suspending call can hand back a suspension marker instead of Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The explicit transaction makes the list one write. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row from
                // this call.
                database.beginTransaction();
                try {
                    // Binds and executes the insert once per element; rows skipped by OR IGNORE do
                    // not throw, so they do not abort the transaction.
                    insertionAdapter.insert(surveys);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Integer> observeCount() {
        // count(id) counts rows whose id is not NULL, and the query declares zero arguments
        // because it has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM survey", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"survey"}, new Callable<Integer>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // An aggregate count returns one row even on an empty table, giving 0 there.
                    // The null branch covers a missing row or a NULL value, and the Flow then
                    // emits null.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAllSurveys(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is taken before the transaction and returned in finally
                // after endTransaction, so it goes back whether the delete succeeds or throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    // Returns the number of deleted rows, which this method discards.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * The empty list records that this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}

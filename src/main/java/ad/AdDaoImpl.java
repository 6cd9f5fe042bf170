package ad;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.data.AdItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style DAO for the ad table: one insert adapter, one reusable delete statement and
 * observable queries.
 */
public final class AdDaoImpl implements AdDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<AdItem> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public AdDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<AdItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ad` (`id`,`payout`,`promotionPayout`,`currency`,`link`,`name`,`description`,`logo`,`visited`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AdItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getPoints() == null) statement.bindNull(2); else statement.bindString(2, entity.getPoints());
                if (entity.getBonusPoints() == null) statement.bindNull(3); else statement.bindString(3, entity.getBonusPoints());
                if (entity.getCurrency() == null) statement.bindNull(4); else statement.bindString(4, entity.getCurrency());
                statement.bindString(5, entity.getUrl());
                statement.bindString(6, entity.getTitle());
                statement.bindString(7, entity.getDescription());
                statement.bindString(8, entity.getImageUrl());
                statement.bindLong(9, entity.isDisabled() ? 1 : 0);
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ad";
            }
        };
    }

    @Override
    public Flow<List<AdItem>> observeAds(int offset) {
        // Pages hold at most 12 rows in the order the backend sent them; offset counts rows.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ad ORDER BY rowid LIMIT 12 OFFSET ?", 1);
        statement.bindLong(1, offset);
        return CoroutinesRoom.createFlow(database, false, new String[]{"ad"}, new Callable<List<AdItem>>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<AdItem> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int payout = CursorUtil.getColumnIndexOrThrow(cursor, "payout");
                    int promotionPayout = CursorUtil.getColumnIndexOrThrow(cursor, "promotionPayout");
                    int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int link = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int logo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                    int visited = CursorUtil.getColumnIndexOrThrow(cursor, "visited");
                    List<AdItem> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new AdItem(
                                cursor.getInt(id),
                                cursor.isNull(payout) ? null : cursor.getString(payout),
                                cursor.isNull(promotionPayout) ? null : cursor.getString(promotionPayout),
                                cursor.isNull(currency) ? null : cursor.getString(currency),
                                cursor.getString(link),
                                cursor.getString(name),
                                cursor.getString(description),
                                cursor.getString(logo),
                                cursor.getInt(visited) != 0));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertAds(final List<AdItem> ads, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(ads);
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
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM ad", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"ad"}, new Callable<Integer>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAllAds(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteStatement.acquire();
                database.beginTransaction();
                try {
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

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

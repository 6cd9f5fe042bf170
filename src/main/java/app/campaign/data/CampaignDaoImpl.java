package app.campaign.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.survey.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style DAO for the campaigns table: one insert adapter, one reusable delete statement and
 * observable queries. Goals, oss and categories are stored as JSON text.
 */
public final class CampaignDaoImpl implements CampaignDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<Campaign> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final GoalsConverter goalsConverter = new GoalsConverter();
    private final StringListConverter listConverter = new StringListConverter();

    public CampaignDaoImpl(RoomDatabase database) {
        this.database = database;
        // REPLACE, as CampaignDao.insertAll declares: a campaign with a stored id is overwritten.
        insertionAdapter = new EntityInsertionAdapter<Campaign>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `campaigns` (`id`,`campaignId`,`name`,`description`,`oss`,`payout`,`promotionPayout`,`image`,`goals`,`categories`,`multipleTimes`,`featured`,`url`,`hasGoals`,`createdAt`,`currency`,`cr`,`platform`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Campaign entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getCampaignId());
                bindText(statement, 3, entity.getName());
                bindText(statement, 4, entity.getDescription());
                bindText(statement, 5, entity.getOss() == null ? null : listConverter.encodeStringList(entity.getOss()));
                bindText(statement, 6, entity.getPayout());
                bindText(statement, 7, entity.getPromotionPayout());
                bindText(statement, 8, entity.getImage());
                bindText(statement, 9, entity.getGoals() == null ? null : goalsConverter.toJson(entity.getGoals()));
                bindText(statement, 10, entity.getCategories() == null ? null : listConverter.encodeStringList(entity.getCategories()));
                bindFlag(statement, 11, entity.getMultipleTimes());
                bindFlag(statement, 12, entity.getFeatured());
                bindText(statement, 13, entity.getUrl());
                bindFlag(statement, 14, entity.getHasGoals());
                bindText(statement, 15, entity.getCreatedAt());
                bindText(statement, 16, entity.getCurrency());
                statement.bindDouble(17, entity.getCr());
                statement.bindLong(18, entity.getPlatform());
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM campaigns";
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) statement.bindNull(index); else statement.bindLong(index, value ? 1 : 0);
    }

    @Override
    public Flow<List<Campaign>> getAll() {
        return observe("SELECT * FROM campaigns");
    }

    @Override
    public Flow<List<Campaign>> searchByTitle(String title, int limit) {
        return observe("SELECT * FROM campaigns WHERE name LIKE ? || '%' ORDER BY id DESC LIMIT ?", title, limit);
    }

    @Override
    public Flow<List<Campaign>> getRecommended(int limit, int offset) {
        return observe("SELECT * FROM campaigns WHERE cr > 0 ORDER BY cr * createdAt DESC LIMIT ? OFFSET ?", limit, offset);
    }

    @Override
    public Flow<List<Campaign>> getHighToLow(int limit, int offset) {
        return observe("SELECT * FROM campaigns WHERE cr > 0 ORDER BY payout * cr DESC LIMIT ? OFFSET ?", limit, offset);
    }

    @Override
    public Flow<List<Campaign>> getLowToHigh(int limit, int offset) {
        return observe("SELECT * FROM campaigns WHERE cr > 0 ORDER BY payout * cr ASC LIMIT ? OFFSET ?", limit, offset);
    }

    @Override
    public Flow<List<Campaign>> getNewest(int limit, int offset) {
        return observe("SELECT * FROM campaigns WHERE cr > 0 ORDER BY createdAt DESC LIMIT ? OFFSET ?", limit, offset);
    }

    @Override
    public Flow<List<Campaign>> getDefaultSorted(int limit, int offset) {
        return observe("SELECT * FROM campaigns WHERE cr > 0 ORDER BY (CASE WHEN image IS NOT NULL AND image != '' THEN 1 ELSE 0 END) ASC, createdAt DESC LIMIT ? OFFSET ?", limit, offset);
    }

    @Override
    public Flow<Integer> getCount() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM campaigns", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"campaigns"}, new Callable<Integer>() {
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
    public Object insertAll(final List<Campaign> campaigns, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(campaigns);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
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

    /** A query over the campaigns table whose ? take [args] (text or whole numbers), run again on each change. */
    private Flow<List<Campaign>> observe(String sql, Object... args) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) statement.bindString(i + 1, (String) args[i]);
            else statement.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        return CoroutinesRoom.createFlow(database, false, new String[]{"campaigns"}, new Callable<List<Campaign>>() {
            // the query is released once the flow's callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<Campaign> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readCampaigns(cursor);
                } finally {
                    cursor.close();
                }
            }
        });
    }

    private List<Campaign> readCampaigns(Cursor cursor) {
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int campaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
        int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int oss = CursorUtil.getColumnIndexOrThrow(cursor, "oss");
        int payout = CursorUtil.getColumnIndexOrThrow(cursor, "payout");
        int promotionPayout = CursorUtil.getColumnIndexOrThrow(cursor, "promotionPayout");
        int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int goals = CursorUtil.getColumnIndexOrThrow(cursor, "goals");
        int categories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
        int multipleTimes = CursorUtil.getColumnIndexOrThrow(cursor, "multipleTimes");
        int featured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
        int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int hasGoals = CursorUtil.getColumnIndexOrThrow(cursor, "hasGoals");
        int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
        int cr = CursorUtil.getColumnIndexOrThrow(cursor, "cr");
        int platform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
        List<Campaign> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(new Campaign(
                    cursor.getInt(id),
                    text(cursor, campaignId),
                    text(cursor, name),
                    text(cursor, description),
                    cursor.isNull(oss) ? null : listConverter.decodeStringList(cursor.getString(oss)),
                    text(cursor, payout),
                    text(cursor, promotionPayout),
                    text(cursor, image),
                    cursor.isNull(goals) ? null : goalsConverter.fromJson(cursor.getString(goals)),
                    cursor.isNull(categories) ? null : listConverter.decodeStringList(cursor.getString(categories)),
                    flag(cursor, multipleTimes),
                    flag(cursor, featured),
                    text(cursor, url),
                    flag(cursor, hasGoals),
                    text(cursor, createdAt),
                    text(cursor, currency),
                    cursor.getDouble(cr),
                    cursor.getInt(platform)));
        }
        return result;
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Boolean flag(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    /** The converters are made here, so the database need not be given any. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

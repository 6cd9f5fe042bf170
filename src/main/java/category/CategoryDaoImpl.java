package category;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {

    public CategoryDaoImpl(RoomDatabase database) {
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

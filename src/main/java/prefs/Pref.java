package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixritec.common.gui.IxriTecApplication;

/**
 * One entry of the app's preferences file, kept under its key. get/set (and value, put) store
 * whatever type the value has; the typed accessors read and write that type. A missing entry reads
 * as the default.
 */
public class Pref<T> {
    private static final String FILE_NAME = "app_preferences";

    private final String key;
    private final T defaultValue;

    public Pref(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Pref(String key) {
        this(key, null);
    }

    static SharedPreferences preferences() {
        return IxriTecApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = preferences().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        put(editor, value);
        editor.apply();
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }

    public void put(T value) {
        set(value);
    }

    /** Writes into the caller's editor, which the caller applies. */
    public void put(SharedPreferences.Editor editor, T value) {
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else throw new IllegalArgumentException("Unsupported preference type for " + key);
    }

    public void clear() {
        preferences().edit().remove(key).apply();
    }

    public String getString() {
        Object value = get();
        return value == null ? null : value.toString();
    }

    public String loadString() {
        return getString();
    }

    public String getName() {
        return getString();
    }

    @SuppressWarnings("unchecked")
    public void putString(String value) {
        set((T) value);
    }

    @SuppressWarnings("unchecked")
    public void putString(SharedPreferences.Editor editor, String value) {
        put(editor, (T) value);
    }

    public void saveString(String value) {
        putString(value);
    }

    public Long getLong() {
        Object value = get();
        return value == null ? null : ((Number) value).longValue();
    }

    public long loadLong() {
        Long value = getLong();
        return value == null ? -1L : value;
    }

    @SuppressWarnings("unchecked")
    public void putLong(long value) {
        set((T) Long.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public void putLong(SharedPreferences.Editor editor, long value) {
        put(editor, (T) Long.valueOf(value));
    }

    public void setLong(long value) {
        putLong(value);
    }

    public void saveLong(long value) {
        putLong(value);
    }

    /** Reads an entry stored as an int; one stored as a long fails with ClassCastException. */
    public Integer getInt() {
        return preferences().contains(key) ? preferences().getInt(key, 0) : (Integer) defaultValue;
    }

    public boolean getBoolean() {
        Object value = get();
        return value != null && (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public void putBoolean(boolean value) {
        set((T) Boolean.valueOf(value));
    }

    public void setBoolean(boolean value) {
        putBoolean(value);
    }
}

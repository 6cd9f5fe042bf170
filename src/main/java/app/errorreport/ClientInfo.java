package app.errorreport;

/**
 * Source of device, app and user fields; the boxed return types may yield null where the
 * primitives cannot.
 */
public interface ClientInfo {
    Long getLong1();
    String getString1();
    String getString2();
    int getInt1();
    String getString3();
    String getString4();
    String getUsername();
    Boolean getBoolean1();
    String getString5();
    String getString6();
    String getString7();
    String getString8();
    Boolean getBoolean2();
    String getString9();
    Long getLong2();
    String getString10();
    String getString11();
    Double getDouble1();
    String getUserId();
    String getString12();
    Long getLong3();
    String getString13();
    Long getLong4();
    Boolean getBoolean3();
    String getString14();
    String getString15();
    Long getLong5();
    Long getLong6();
    String getString16();
    String getString17();
    int getInt2();
    Integer getInteger1();
    Long getLong7();
}

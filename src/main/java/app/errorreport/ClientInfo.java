/*
 * Read-only source of device, memory, storage, battery, locale and user details that the reporting
 * classes turn into JSON. UserInfo takes the user id and username from it, DeviceInfo hands it to
 * its device, OS and app sections, and EventLogger passes it into every event it sends.
 */
package app.errorreport;

public interface ClientInfo {
    /**
     * Boxed return types such as Long and Boolean let an implementation return null for an unknown
     * value.
     */
    Long getMemorySize();
    String getDeviceName();
    String getDeviceFamily();
    int getScreenHeightPixels();
    String getDeviceModel();
    String getDeviceModelId();
    String getUsername();
    Boolean isCharging();
    String getArch();
    String getManufacturer();
    String getScreenResolution();
    String getBootTime();
    Boolean isSimulator();
    String getTimezone();
    Long getFreeMemory();
    String getLanguage();
    String getDeviceType();
    Double getBatteryLevel();
    String getUserId();
    String getLoggerName();
    Long getUsableMemory();
    String getString13();
    Long getStorageSize();
    Boolean getBoolean3();
    String getString14();
    String getString15();
    Long getFreeStorage();
    Long getExternalStorageSize();
    String getString16();
    String getString17();
    int getScreenWidthPixels();
    Integer getProcessorCount();
    Long getExternalFreeStorage();
}

/*
 * Takes one snapshot of device properties when constructed, mixing android.os.Build constants with
 * values returned by ClientInfo, and serializes them to JSON. Every field is final and set in the
 * constructor, so later changes on the device are not reflected. toJson always writes "name" and
 * adds each other key only when its field is non-null. Some fields reuse others: the model name
 * copies Build.MODEL and the manufacturer copies Build.BRAND.
 */
package app.errorreport;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings ("unused")
public class DeviceContext implements JsonConvertible {

    private final String model;
    private final String family;
    private final String modelName;
    private final String modelId;
    private final String arch;
    // Numeric and boolean fields are boxed so that null can mark a value ClientInfo did not
    // supply; toJson leaves such keys out.
    private final Double batteryLevel;
    private final String manufacturer;
    private final String screenResolution;
    private final Integer screenHeightPixels;
    private final Integer screenWidthPixels;
    private final Boolean online;
    private final Boolean charging;
    private final Boolean simulator;
    private final Long memorySize;
    private final Long freeMemory;
    private final Long usableMemory;
    private final Long storageSize;
    private final Long freeStorage;
    private final Long externalStorageSize;
    private final Long externalFreeStorage;
    private final String bootTime;
    private final String timezone;
    private final String language;
    private final Integer processorCount;
    private final String deviceType;

    // clientInfo must be non-null, since nearly every assignment calls it; values it returns as
    // null are simply omitted from the JSON later.
    public DeviceContext(ClientInfo clientInfo) {

        // The getter results are unused here; the values are read from Build directly
        clientInfo.getDeviceName();
        this.model = Build.MODEL;
        clientInfo.getDeviceFamily();
        this.family = Build.BRAND;
        clientInfo.getDeviceModel();
        // modelName repeats model, so the "name" and "model" keys in the output hold the same
        // string.
        this.modelName = model;
        // Unlike model, family and arch, the model id comes from clientInfo rather than from
        // Build.
        this.modelId = clientInfo.getDeviceModelId();
        clientInfo.getArch();
        // Build.CPU_ABI reports only the device's primary ABI string.
        this.arch = Build.CPU_ABI;
        this.batteryLevel = clientInfo.getBatteryLevel();
        clientInfo.getManufacturer();
        // manufacturer takes family, which is Build.BRAND, so the "family" and "manufacturer" keys
        // are equal.
        this.manufacturer = family;
        this.screenResolution = clientInfo.getScreenResolution();
        this.screenHeightPixels = clientInfo.getScreenHeightPixels();
        this.screenWidthPixels = clientInfo.getScreenWidthPixels();
        // online is set to the constant true rather than read from clientInfo, so the JSON always
        // carries online: true.
        this.online = true;
        this.charging = clientInfo.isCharging();
        this.simulator = clientInfo.isSimulator();
        this.memorySize = clientInfo.getMemorySize();
        this.freeMemory = clientInfo.getFreeMemory();
        this.usableMemory = clientInfo.getUsableMemory();
        this.storageSize = clientInfo.getStorageSize();
        this.freeStorage = clientInfo.getFreeStorage();
        this.externalStorageSize = clientInfo.getExternalStorageSize();
        this.externalFreeStorage = clientInfo.getExternalFreeStorage();
        this.bootTime =  clientInfo.getBootTime();
        this.timezone =  clientInfo.getTimezone();
        this.language = clientInfo.getLanguage();
        this.processorCount = clientInfo.getProcessorCount();
        this.deviceType = clientInfo.getDeviceType();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // "name" is put without a check; org.json's put removes the key when the value is null, so
        // a null model yields no "name" rather than an error.
        final JSONObject json = new JSONObject()
            .put("name", this.model);
        // Each optional key is written only for a non-null field, so missing data drops the key
        // instead of emitting JSON null.
        if (family != null) {
            json.put("family", family);
        }
        if (modelName != null) {
            json.put("model", modelName);
        }
        if (modelId != null) {
            json.put("model_id", modelId);
        }
        if (arch != null) {
            json.put("arch", arch);
        }
        if (batteryLevel != null) {
            json.put("battery_level", batteryLevel);
        }
        if (manufacturer != null) {
            json.put("manufacturer", manufacturer);
        }
        if (screenResolution != null) {
            json.put("screen_resolution", screenResolution);
        }
        if (screenHeightPixels != null) {
            json.put("screen_height_pixels", screenHeightPixels);
        }
        if (screenWidthPixels != null) {
            json.put("screen_width_pixels", screenWidthPixels);
        }
        if (online != null) {
            json.put("online", online);
        }
        if (charging != null) {
            json.put("charging", charging);
        }
        if (simulator != null) {
            json.put("simulator", simulator);
        }
        if (memorySize != null) {
            json.put("memory_size", memorySize);
        }
        if (freeMemory != null) {
            json.put("free_memory", freeMemory);
        }
        if (usableMemory != null) {
            json.put("usable_memory", usableMemory);
        }
        if (storageSize != null) {
            json.put("storage_size", storageSize);
        }
        if (freeStorage != null) {
            json.put("free_storage", freeStorage);
        }
        if (externalStorageSize != null) {
            json.put("external_storage_size", externalStorageSize);
        }
        if (externalFreeStorage != null) {
            json.put("external_free_storage", externalFreeStorage);
        }
        if (bootTime != null) {
            json.put("boot_time", bootTime);
        }
        if (timezone != null) {
            json.put("timezone", timezone);
        }
        if (language != null) {
            json.put("language", language);
        }
        if (processorCount != null) {
            json.put("processor_count", processorCount);
        }
        if (deviceType != null) {
            json.put("device_type", deviceType);
        }
        return json;
    }
}

/*
 * Builds one event with a category, a level, an optional message and string key/value data, and
 * turns it into a JSON object. The timestamp is fixed when the object is constructed. setMessage
 * and addData return the same instance, so calls can be chained before toJson. Subclasses change
 * only the type string that getType returns.
 */
package app.errorreport;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEvent implements JsonConvertible {
    private final String category;
    private final long timestamp;
    private final Map<String, String> data;
    private final Level level;
    private String message;

    public BaseEvent(String category, Level level) {
        this.category = category;
        // Seconds since the epoch: the millisecond clock divided by 1000 with truncation, so 5999
        // ms becomes 5.
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.data = new HashMap<>();
        this.level = level;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // "data" is first set to JSON null so the key is present; it is replaced below only when
        // the map has entries.
        JSONObject result = new JSONObject()
            .put("type", getType())
            .put("getCategory", category)
            .put("timestamp", timestamp)
            .put("data", JSONObject.NULL);

        if (!JsonUtils.isEmpty(message)) {
            result.put("message", message);
        }
        if (!JsonUtils.isEmpty(data)) {
            result.put("data", JsonUtils.toJson(data));
        }
        if (level != null) {
            result.put("level", level.toString());
        }

        return result;
    }

    String getType() {
        return "default";
    }

    public BaseEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseEvent addData(Map<String, String> dataMap) {
        if (dataMap != null) {
            this.data.putAll(dataMap);
        }
        return this;
    }
}

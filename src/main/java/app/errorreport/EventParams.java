/*
 * Mutable string-to-string parameter bag that ForwardingLogger attaches to log calls. Values are
 * stored as their toString text, a null value as the text "null", and keys JsonUtils.isEmpty
 * rejects are skipped; toMap hands out a copy.
 */
package app.errorreport;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    private final Map<String, String> values = new HashMap<>();

    public EventParams put(String key, Object value) {
        if (!JsonUtils.isEmpty(key)) values.put(key, value != null ? value.toString() : "null");
        return this;
    }

    Map<String, String> toMap() {
        return new HashMap<>(values);
    }

    public EventParams putAll(EventParams other) {
        if (other != null && other.values != null) {
            for (Map.Entry<String, String> entry : other.values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public EventParams() {
    }

    public EventParams(EventParams other) {
        // other must be non-null here, unlike putAll, which ignores null.
        values.putAll(other.values);
    }

    public EventParams(Map<String, Object> values) {
        if (values != null) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }
}

/*
 * Wraps a group of events so they serialize as one JSON object whose values array holds each
 * event's JSON.
 */
package app.errorreport;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch implements JsonConvertible {
    /**
     * The constructor copies the given collection into this list, so later changes to the caller's
     * collection do not alter the batch.
     */
    private final Collection<BaseEvent> events= new ArrayList<>();

    public EventBatch(Collection<BaseEvent> events){
        this.events.addAll(events);
    }
    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("values",JsonUtils.toJsonArray(this.events));
    }

    public boolean isEmpty() {
        return this.events.isEmpty();
    }
}

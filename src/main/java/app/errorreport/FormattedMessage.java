/*
 * Wraps a message string as a JSON object with the single key "formatted"; SentryEvent places this
 * object under its "message" key.
 */
package app.errorreport;

import org.json.JSONException;
import org.json.JSONObject;

public class FormattedMessage implements JsonConvertible {

    private final String text;

    public FormattedMessage(String text) {
        this.text = text;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
            .put("formatted", text);
    }
}

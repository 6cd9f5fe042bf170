/*
 * Produces a fixed JSON pair naming the reporting SDK and its version.
 */
package app.errorreport;

import org.json.JSONException;
import org.json.JSONObject;

class SdkInfo implements JsonConvertible {
    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("name", "example.java.android")
                .put("version", "1.0.0");

    }
}

/*
 * Contract for objects that can render themselves as a JSON array.
 */
package app.errorreport;

import org.json.JSONArray;

public interface JsonArrayProvider {
    JSONArray toJsonArray();
}

/*
 * Builds JSON payloads for logged events and the shared request fields sent with protection
 * events. buildJson and buildJsonWithException both delegate to buildMessageJson, which puts the
 * caller's parameters under "fields". When an exception is given, buildMessageJson adds its
 * message to those fields and its printed stack trace at the top level. buildCommonParams reads
 * the user identifiers from UserInfo and adds library details only when LibraryInfo is present. It
 * adds the raw advertising id only when the stored "tos-accepted" flag is true.
 */
package io.privonor.protection;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import net.jalvovia.LibraryInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloads {
    /**
     * additionalParams must be non-null, since its keys are iterated directly; an empty map yields
     * an empty "fields" object.
     */
    private static JSONObject buildMessageJson(String message, HashMap<String, Object> additionalParams, Throwable exception) throws JSONException {
        JSONObject messageJson = new JSONObject();
        messageJson.put("message", message);

        JSONObject params = new JSONObject();

        for (String key : additionalParams.keySet()) {
            params.put(key, additionalParams.get(key));
        }

        if (exception != null) {
            params.put("exception_message", exception.getMessage());
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);

            // If printing the trace or reading the writer throws, this placeholder text is sent as
            // the stacktrace value instead.
            String stackTraceString = "stacktrace error";
            try {
                exception.printStackTrace(printWriter);
                printWriter.flush();
                stackTraceString = stringWriter.toString();
            } catch (Exception e) {
            } finally {
                // Closing in finally releases the writer whether or not printing the trace
                // succeeded.
                printWriter.close();
            }
            messageJson.put("stacktrace", stackTraceString);
        }
        // The "fields" object holds the caller's entries plus "exception_message" when an
        // exception was passed.
        messageJson.put("fields", params);

        return messageJson;
    }

    static JSONObject buildJson(String message, HashMap<String, Object> additionalParams) throws JSONException {
        return buildMessageJson(message, additionalParams, null);
    }

    static JSONObject buildJsonWithException(String message, HashMap<String, Object> additionalParams, Throwable exception) throws JSONException {
        return buildMessageJson(message, additionalParams, exception);
    }

    /**
     * The four user identifier keys are always added; the remaining keys depend on LibraryInfo and
     * on the stored terms flag.
     */
    static RequestParams buildCommonParams(Context appContext, UserInfo userInfo, LibraryInfo info) {
        SharedPreferences preferences = appContext.getSharedPreferences("privonor-protection", Context.MODE_PRIVATE);
        // getBoolean(key, false) returns false when not accepted, so no need to check "contains"
        boolean adIDAllowed = preferences.getBoolean("tos-accepted", false);

        RequestParams commonParams = new RequestParams()
                .put("user_uuid", userInfo.getUuid())
                .put("advertising_id_hashed", userInfo.getHashedAdvertisingId())
                .put("external_user_id", userInfo.getExternalUserId())
                .put("client_user_id", userInfo.getClientUserId());

        // Without LibraryInfo the three version keys are omitted rather than sent empty.
        if (info != null) {
            commonParams.put("library_version", info.getVersion());
            commonParams.put("external_version", info.getGroupId());
            commonParams.put("client_app_version", info.getArtifactId());
        }
        if (adIDAllowed) {
            commonParams.put("advertising_id", userInfo.getAdvertisingId());
        }
        return commonParams;
    }

}

/*
 * Assembles a full error report in the constructor and renders it as one JSON object in toJson.
 * The report holds an event id, timestamp, level, logger, tags, breadcrumbs, user, device
 * contexts, exception and message. The constructor pulls logger, user and device data from
 * ClientInfo and wraps the optional breadcrumb collection and throwable. addTags may add tags
 * before serialization. toJson writes event_id, timestamp and platform without conditions and each
 * other key only when its value is present.
 */
package app.errorreport;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings ("unused")
public class SentryEvent implements JsonConvertible {

    private final SdkInfo sdkInfo;
    private final UUID eventId;
    private final long timestamp;

    private ExceptionInfo exception;
    private Level level;
    private String logger;
    private String release;
    private Map<String, String> tags;
    private String serverName;
    private String environment;
    private EventBatch breadcrumbs;
    private UserInfo user;
    private DeviceInfo contexts;
    private FormattedMessage message;

    public SentryEvent(ClientInfo clientInfo, Level level, Collection<BaseEvent> events, FormattedMessage message, Throwable throwable) {
        this.sdkInfo = new SdkInfo();
        // A random UUID per instance, so two events built from identical input still get different
        // ids.
        this.eventId = UUID.randomUUID();
        this.timestamp = System.currentTimeMillis() / 1000L; // Time in seconds

        this.level = level;
        this.logger = clientInfo.getLoggerName();
        this.release = "2.1.0";
        this.tags = new HashMap<>();
        this.serverName = "https://prod.example";
        this.environment = "production";

        // Breadcrumbs exist only when events is non-null; toJson also drops them when the batch is
        // empty.
        if (events != null) {
            this.breadcrumbs = new EventBatch(events);
        }
        this.user = new UserInfo(clientInfo);
        this.contexts = new DeviceInfo(clientInfo);
        // Without a throwable the exception stays null, so message-only reports carry no
        // "exception" key.
        if (throwable != null) {
            this.exception = new ExceptionInfo(throwable);
        }
        this.message = message;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject()
            .put("event_id", eventId.toString().replace("-", ""))
            .put("timestamp", timestamp)
            .put("platform", "java");

        if (level != null) {
            json.put("level", level.toString());
        }
        if (!JsonUtils.isEmpty(logger)) {
            json.put("logger", logger);
        }
        if (!JsonUtils.isEmpty((String) null)) {
            json.put("transaction", null);
        }
        if (!JsonUtils.isEmpty(serverName)) {
            json.put("server_name", serverName);
        }
        if (!JsonUtils.isEmpty(release)) {
            json.put("release", release);
        }
        if (!JsonUtils.isEmpty((String) null)) {
            json.put("dist", null);
        }

        // tags starts as an empty map, so this key appears only after addTags has added at least
        // one entry.
        if (tags != null && !tags.isEmpty()) {
            json.put("tags", JsonUtils.toJson(tags));
        }

        if (!JsonUtils.isEmpty(environment)) {
            json.put("environment", environment);
        }
        if (!JsonUtils.isEmpty((Map<String, String>) null)) {
            json.put("modules", JsonUtils.toJson((Map<String, String>) null));
        }
        if (!JsonUtils.isEmpty((Map<String, String>) null)) {
            json.put("extra", JsonUtils.toJson((Map<String, String>) null));
        }
        if (sdkInfo != null) {
            json.put("sdk", sdkInfo.toJson());
        }
        if (exception != null) {
            json.put("exception", exception.toJson());
        }
        if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
            json.put("breadcrumbs", breadcrumbs.toJson());
        }
        if (message != null) {
            json.put("message", message.toJson());
        }
        if (user != null) {
            json.put("user", user.toJson());
        }
        if (contexts != null) {
            json.put("contexts", contexts.toJson());
        }
        return json;
    }

    public SentryEvent addTags(Map<String, String> tagsMap) {
        // putAll replaces existing mappings, so a later value wins for a repeated key; a null map
        // is ignored and the instance is returned for chaining.
        if (tagsMap != null && tags != null) {
            tags.putAll(tagsMap);
        }
        return this;
    }

}

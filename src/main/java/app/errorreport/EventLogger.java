/*
 * Collects log calls as breadcrumbs in a bounded in-memory queue and ships them with a report when
 * something serious is logged. Warning, info and debug calls only queue an entry, and only when
 * their level appears in the enabled-levels text. Error, fatal and logLevel calls need just a
 * non-empty text; they queue an entry and then hand the client info, level, message, throwable and
 * the whole breadcrumb queue to JsonUtils.sendEvent. The WithParams variants attach a key/value
 * map to the entry and, for sent events, as tags; ForwardingLogger calls them.
 */
package app.errorreport;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventLogger implements Logger {
    private final ClientInfo clientInfo;
    private final String eventPrefix;
    /**
     * Breadcrumb queue shared by every call on this instance and handed to each SentryEvent;
     * ConcurrentLinkedQueue tolerates adds and polls from several threads.
     */
    private final ConcurrentLinkedQueue<BaseEvent> entries = new ConcurrentLinkedQueue<>();
    /**
     * A value that JsonUtils.isEmpty treats as empty turns every logging method here into a no-op.
     */
    private final String enabledLevels;

    public EventLogger(ClientInfo clientInfo, String eventPrefix, String enabledLevels) {
        this.clientInfo = clientInfo;
        this.eventPrefix = eventPrefix;
        this.enabledLevels = enabledLevels;
    }

    /**
     * Master switch for error, fatal and plain event calls, which ignore which levels are listed.
     */
    private boolean isEnabled() {

        return !JsonUtils.isEmpty(enabledLevels);
    }


    /**
     * Per-level check for warning, info and debug calls; contains is a plain substring test, so a
     * level matches when its string form appears anywhere in the text, with no separator required.
     */
    private boolean isLevelEnabled(Level level) {
        return !JsonUtils.isEmpty(enabledLevels) && enabledLevels.contains(level.toString());
    }

    @Override
    public void logFatal(String type, String s) {
        // Same route a forwarded fatal call takes, with no parameters: queued, then sent.
        recordFatal(type, s, null);
    }

    @Override
    public void logWarningException(String type, String s, Throwable throwable) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


                // Only queued, not sent; throwable must be non-null because its toString is
                // appended to the message.
                enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(s + " - " + throwable.toString())
        );
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @Override
    public void logEvent(String type) {
        // Plain events are gated by the master switch alone, not by a level.
        if (!isEnabled()) return;

        // The entry type is the normalized eventPrefix and the event name becomes the message, so
        // every plain event shares one type.
        enqueue(
                new InfoMessage(normalize(eventPrefix))
                        .setMessage(type))
        ;

    }

    // Keeps only the 10 most recent entries
    private void enqueue(BaseEvent entry) {
        // With ten entries queued, the oldest is polled before the add, so after an eleventh call
        // the queue still holds ten and the first entry is gone.
        if (entries.size() >= 10) {
            entries.poll();
        }

        entries.add(entry);


    }

    /**
     * Trims and lowercases with Locale.ROOT, matching what the other methods do inline to their
     * type argument; the root locale keeps the result independent of the device language.
     */
    private static String normalize(String s) {
        return s.trim().toLowerCase(Locale.ROOT).replace("\\s", ".");
    }

    @Override
    public void logLevel(String type, String s, Throwable throwable, Level level) {
        // Whatever level is passed, this takes the error path: an ErrorEntry breadcrumb is queued
        // and an event carrying that level is sent.
        logLevelWithParams(type, s, throwable, level, null);
    }

    @Override
    public void logError(String type, String s) {
        logLevelWithParams(type, s, null, Level.ERROR, null);
    }

    @Override
    public void logInfo(String type, String message) {

        if (!isLevelEnabled(Level.INFO)) {
            return;
        }


                enqueue(new InfoMessage(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(message)
        );
    }

    @Override
    public void logDebugException(String type, String s, Throwable throwable) {
        if (!isLevelEnabled(Level.DEBUG)) {
            return;
        }

        // Messages beginning with JSONObject are dropped before queuing; the debug methods all
        // apply this same filter.
        if (s != null && s.startsWith("JSONObject")) {
            return;
        }


                enqueue(new DebugMessage(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(s + " - " + throwable.toString()));

    }

    @Override
    public void logDebug(String type, String message) {
        if (!isLevelEnabled(Level.DEBUG)) {
            return;
        }

        if (message != null && message.startsWith("JSONObject")) {
            return;
        }

                enqueue(new DebugMessage(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(message)
        );
    }

    @Override
    public void logWarningCause(String type, Throwable e) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


                enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(e.toString()));
    }

    @Override
    public void logErrorException(String type, String s, Throwable throwable) {
        logLevelWithParams(type, s, throwable, Level.ERROR, null);
    }

    @Override
    public void logWarning(String type, String messsage) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


                enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(messsage));

    }

    @Override
    public Logger withParams(EventParams eventParams) {
        // The wrapper keeps a copy of the parameters and routes each call to the WithParams
        // methods here, so this instance's queue and settings stay shared.
        return new ForwardingLogger(this, eventParams);
    }

    @Override
    public EventLogger getLogger() {
        // Lets wrappers reach the underlying instance; here that is this object itself.
        return this;
    }

    public void logWarningWithParams(String type, String message, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


                enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(message)
                        .addData(parametros));
    }

    /**
     * Package-private like the other WithParams methods so ForwardingLogger can call them; the
     * first argument, message, becomes the entry type.
     */
    void logInfoWithParams(String message, String s, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.INFO)) {
            return;
        }


                enqueue(new InfoMessage(message.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(s)
                        .addData(parametros));
    }

    void logWarningExceptionWithParams(String type, String s, Throwable throwable, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


                enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(s + " - " + throwable.toString())
                        .addData(parametros));
    }

    void logDebugExceptionWithParams(String type, String s, Throwable throwable, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.DEBUG)) {
            return;
        }

        if (s != null && s.startsWith("JSONObject")) {
            return;
        }


                enqueue(new DebugMessage(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(s + " - " + throwable.toString())
                        .addData(parametros));


    }

    void logLevelWithParams(String type, String s, Throwable throwable, Level level, Map<String, String> parametros) {
        if (!isEnabled()) {
            return;
        }
        // s must be non-null, since the StringBuilder constructor throws on null; a present
        // throwable's text is appended after " - ".
        StringBuilder fullMessage = new StringBuilder(s);
        if (throwable != null) {
            fullMessage.append(" - ").append(throwable.toString());
        }

        // Queuing before sending means the sent breadcrumb list ends with this very call.
        enqueue(new ErrorEntry(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                .setMessage(fullMessage.toString())
                .addData(parametros));


        // The sent message is s alone, with the throwable passed separately; parametros is null
        // when called from logError or logErrorException.
        JsonUtils.sendEvent(new SentryEvent(clientInfo, level, entries, new FormattedMessage(s), throwable).addTags(parametros));
    }

    void logWarningCauseWithParams(String type, Throwable e, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.WARN)) {
            return;
        }


       enqueue( new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), Level.WARN)
                        .setMessage(e.toString())
                        .addData(parametros));
    }

    void logDebugWithParams(String message, String s, Map<String, String> parametros) {
        if (!isLevelEnabled(Level.DEBUG)) {
            return;
        }

        if (s != null && s.startsWith("JSONObject")) {
            return;
        }


                enqueue(new DebugMessage(message.trim().toLowerCase(Locale.ROOT).replace("\\s", "."))
                        .setMessage(s)
                        .addData(parametros)
        );
    }

    /**
     * Like the error path but with Level.FATAL, no throwable, and a plain BaseEvent breadcrumb
     * instead of an ErrorEntry.
     */
    void recordFatal(String type, String s, Map<String, String> parametros) {


        if (!isEnabled()) {
            return;
        }

        Level fatal = Level.FATAL;
        enqueue(new BaseEvent(type.trim().toLowerCase(Locale.ROOT).replace("\\s", "."), fatal)
                        .setMessage(s)
                        .addData(parametros));


        JsonUtils.sendEvent(new SentryEvent(clientInfo, fatal, entries, new FormattedMessage(s), null).addTags(parametros));
    }

    /**
     * Forwarded counterpart of logEvent; parameters become entry data and nothing is sent.
     */
    void logEventWithParams(String type, Map<String, String> parametros) {
        if (!isEnabled()) {
            return;
        }


                enqueue(new InfoMessage(normalize(eventPrefix))
                        .setMessage(type)
                        .addData(parametros)
        );
    }


}

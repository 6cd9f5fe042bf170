/*
 * Decorates the shared EventLogger with a fixed set of parameters: each Logger call is redirected
 * to the matching package-private WithParams method with a fresh copy of those parameters, so the
 * queue, level settings and sending stay those of the one underlying instance. withParams stacks
 * wrappers by merging parameter sets, the newer set winning on duplicate keys.
 */
package app.errorreport;

public class ForwardingLogger implements Logger {
    private final EventLogger logger;
    private final EventParams params;

    ForwardingLogger(Logger logger, EventParams params) {
        // The cast requires an EventLogger; a ForwardingLogger is not one, which is why withParams
        // passes the unwrapped logger rather than this.
        this.logger = ((EventLogger) logger).getLogger();
        // Copying means later puts on the caller's EventParams do not change this wrapper.
        this.params = new EventParams(params);
    }

    @Override
    public void logEvent(String type) {
        logger.logEventWithParams(type, params.toMap());
    }

    @Override
    public void logFatal(String tag, String message) {
        logger.recordFatal(tag, message, params.toMap());
    }

    @Override
    public void logWarningException(String tag, String message, Throwable throwable) {
        logger.logWarningExceptionWithParams(tag, message, throwable, params.toMap());
    }

    @Override
    public void logLevel(String tag, String message, Throwable throwable, Level level) {
        logger.logLevelWithParams(tag, message, throwable, level, params.toMap());
    }

    @Override
    public void logError(String tag, String message) {
        logger.logLevelWithParams(tag, message, null, Level.ERROR, params.toMap());
    }

    @Override
    public void logInfo(String tag, String message) {
        logger.logInfoWithParams(tag, message, params.toMap());
    }

    @Override
    public void logDebugException(String tag, String message, Throwable throwable) {
        logger.logDebugExceptionWithParams(tag, message, throwable, params.toMap());
    }

    @Override
    public void logDebug(String tag, String message) {
        logger.logDebugWithParams(tag, message, params.toMap());
    }

    @Override
    public void logWarningCause(String tag, Throwable e) {
        logger.logWarningCauseWithParams(tag, e, params.toMap());
    }

    @Override
    public void logErrorException(String tag, String message, Throwable e) {
        logger.logLevelWithParams(tag, message, e, Level.ERROR, params.toMap());
    }

    @Override
    public void logWarning(String tag, String messsage) {
        logger.logWarningWithParams(tag, messsage, params.toMap());
    }

    @Override
    public Logger withParams(EventParams eventParams) {
        EventParams p = new EventParams();
        // Existing parameters go in first and the new ones second, so for a key present in both
        // the new value overwrites the old.
        p.putAll(params);
        p.putAll(eventParams);
        return new ForwardingLogger(this.logger, p);
    }

    @Override
    public EventLogger getLogger() {
        return logger;
    }
}

/*
 * Logging contract shared by EventLogger and ForwardingLogger; withParams returns a logger that
 * tags later calls with extra parameters, and getLogger exposes the EventLogger underneath so
 * wrappers can reach the shared instance.
 */
package app.errorreport;

public interface Logger {
    void logEvent(String type);

    void logFatal(String tag, String message);

    void logWarningException(String tag, String message, Throwable throwable);

    void logLevel(String tag, String message, Throwable throwable, Level level);

    void logError(String tag, String message);

    void logInfo(String tag, String message);

    void logDebugException(String tag, String message, Throwable throwable);

    void logDebug(String tag, String message);

    void logWarningCause(String tag, Throwable e);

    void logErrorException(String tag, String message, Throwable e);

    void logWarning(String tag, String messsage);

    Logger withParams(EventParams eventParams);

    EventLogger getLogger();
}

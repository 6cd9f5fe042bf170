/*
 * Stand-in for the Fyber offerwall SDK (an outside service that cannot be reached here). It starts,
 * but every offerwall request ends in an error, so nothing is shown and nothing is paid. Only the
 * members the app calls.
 */
package com.fyber.utils;

public final class FyberLogger {
    private FyberLogger() {
    }

    public static boolean enableLogging(boolean enable) {
        return enable;
    }
}

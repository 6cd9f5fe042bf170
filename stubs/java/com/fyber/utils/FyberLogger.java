/*
 * Stand-in for the Fyber offerwall SDK (an outside service that cannot be reached here). It starts,
 * and an offerwall request is answered with the intent of a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Fyber.nothingToShow, every
 * request ends in an error. Only the members the app calls.
 */
package com.fyber.utils;

public final class FyberLogger {
    private FyberLogger() {
    }

    public static boolean enableLogging(boolean enable) {
        return enable;
    }
}

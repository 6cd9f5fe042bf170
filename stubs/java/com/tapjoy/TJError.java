/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects and a placement's content is ready once requested: showing it opens a plain screen
 * (standin.ProviderScreenActivity) and closing that dismisses the content; nothing is paid. While
 * a test sets Tapjoy.nothingToShow, content is never ready. Only the members the app calls.
 */
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

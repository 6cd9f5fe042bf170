/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects, but its placements never have content, so nothing is shown and nothing is paid. Only
 * the members the app calls.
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

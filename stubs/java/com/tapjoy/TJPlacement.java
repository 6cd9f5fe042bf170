/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects, but its placements never have content, so nothing is shown and nothing is paid. Only
 * the members the app calls.
 */
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    /** The request reaches no server; as with a real request without a fill, only success is reported. */
    public void requestContent() {
        if (listener != null) Tapjoy.MAIN.post(() -> listener.onRequestSuccess(this));
    }

    /** There is never content, so nothing is shown. */
    public void showContent() {
    }

    public boolean isContentReady() {
        return false;
    }

    public boolean isContentAvailable() {
        return false;
    }
}

/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects, but its placements never have content, so nothing is shown and nothing is paid. Only
 * the members the app calls.
 */
package com.tapjoy;

public final class TJPlacementManager {
    private TJPlacementManager() {
    }

    /** No content is ever showing, so there is nothing to dismiss. */
    public static void dismissContentShowing(boolean force) {
    }
}

/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects and a placement's content is ready once requested: showing it opens a plain screen
 * (standin.ProviderScreenActivity) and closing that dismisses the content; nothing is paid. While
 * a test sets Tapjoy.nothingToShow, content is never ready. Only the members the app calls.
 */
package com.tapjoy;

import standin.ProviderScreenActivity;

public final class TapjoyConnectCore {
    private TapjoyConnectCore() {
    }

    public static boolean isFullScreenViewOpen() {
        return ProviderScreenActivity.isOpen("Tapjoy");
    }
}

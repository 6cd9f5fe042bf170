/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects and a placement's content is ready once requested: showing it opens a plain screen
 * (standin.ProviderScreenActivity) and closing that dismisses the content; nothing is paid. While
 * a test sets Tapjoy.nothingToShow, content is never ready. Only the members the app calls.
 */
package com.tapjoy;

import standin.ProviderScreenActivity;

public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    /** The request succeeds, and its content is ready unless there is nothing to show. */
    public void requestContent() {
        Tapjoy.MAIN.post(() -> {
            contentReady = !Tapjoy.nothingToShow;
            if (listener == null) return;
            listener.onRequestSuccess(this);
            if (contentReady) listener.onContentReady(this);
        });
    }

    /** Shows the content once; it is dismissed when its screen closes. */
    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        ProviderScreenActivity.show(Tapjoy.context, "Tapjoy", () -> {
            if (listener != null) listener.onContentDismiss(this);
        });
        if (listener != null) listener.onContentShow(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public boolean isContentAvailable() {
        return contentReady;
    }
}

/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). Its
 * placements exist but never have surveys, so nothing is shown and nothing is paid. Only the members
 * the app calls.
 */
package com.tapr.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TapResearch {
    private static final TapResearch INSTANCE = new TapResearch();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TapResearch() {
    }

    public static void configure(String apiKey, Activity activity) {
    }

    public static TapResearch getInstance() {
        return INSTANCE;
    }

    public void setUniqueUserIdentifier(String userId) {
    }

    public void initPlacement(final String placementId, final PlacementListener listener) {
        if (listener != null) main.post(() -> listener.onPlacementReady(new TRPlacement()));
    }
}

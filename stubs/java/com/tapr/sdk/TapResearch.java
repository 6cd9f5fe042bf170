/*
 * Stand-in for the TapResearch survey SDK (an outside service that cannot be reached here). A
 * placement has a survey wall; showing it opens a plain screen (standin.ProviderScreenActivity);
 * nothing is paid. While a test sets TapResearch.nothingToShow, placements have no survey wall.
 * Only the members the app calls.
 */
package com.tapr.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TapResearch {
    private static final TapResearch INSTANCE = new TapResearch();
    /** Set only by tests: placements have no survey wall. */
    public static boolean nothingToShow;
    static Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private TapResearch() {
    }

    public static void configure(String apiKey, Activity activity) {
        context = activity.getApplicationContext();
    }

    public static TapResearch getInstance() {
        return INSTANCE;
    }

    public void setUniqueUserIdentifier(String userId) {
    }

    public void initPlacement(final String placementId, final PlacementListener listener) {
        if (listener != null) main.post(() -> listener.onPlacementReady(new TRPlacement(!nothingToShow)));
    }
}

/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here). It
 * initializes, but no ad ever loads, so nothing is shown and nothing is rewarded. Only the members
 * the app calls.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Delay of a "no fill" answer; callers often ask again as soon as a load fails. */
    private static final long NO_FILL_DELAY_MS = 5000L;

    private UnityAds() {
    }

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        if (listener != null) MAIN.post(listener::onInitializationComplete);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        if (listener != null) MAIN.postDelayed(() -> listener.onUnityAdsFailedToLoad(
                placementId, UnityAdsLoadError.NO_FILL, "No ads are available"), NO_FILL_DELAY_MS);
    }

    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options,
                            final IUnityAdsShowListener listener) {
        if (listener != null) MAIN.post(() -> listener.onUnityAdsShowFailure(
                placementId, UnityAdsShowError.NOT_READY, "No ad has been loaded"));
    }
}

/*
 * Stand-in for the Unity Ads SDK (an outside ad service that cannot be reached here). Its ad server
 * is `server`, which the backend stand-in sets; without one no ad ever loads. A loaded ad plays as a
 * plain screen (AdUnitActivity); watched to its end, the server credits the player of the committed
 * PlayerMetaData server id, as Unity's server-to-server callback would. Only the members the app calls.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Delay of a "no fill" answer; callers often ask again as soon as a load fails. */
    private static final long NO_FILL_DELAY_MS = 5000L;

    /** Unity's ad server: whether it has an ad for the game's placement, and the reward of a watched ad. */
    public interface Server {
        boolean hasAd(String gameId, String placementId);

        void rewarded(String serverId, String placementId);
    }

    public static Server server;
    static String gameId;
    /** The server id of the last committed PlayerMetaData. */
    public static String serverId;
    /** The listener of the ad on screen. */
    public static IUnityAdsShowListener showListener;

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
        UnityAds.gameId = gameId;
        if (listener != null) MAIN.post(listener::onInitializationComplete);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        if (listener == null) return;
        if (server != null && server.hasAd(gameId, placementId)) MAIN.post(() -> listener.onUnityAdsAdLoaded(placementId));
        else MAIN.postDelayed(() -> listener.onUnityAdsFailedToLoad(
                placementId, UnityAdsLoadError.NO_FILL, "No ads are available"), NO_FILL_DELAY_MS);
    }

    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options,
                            final IUnityAdsShowListener listener) {
        if (activity == null || server == null || !server.hasAd(gameId, placementId)) {
            if (listener != null) MAIN.post(() -> listener.onUnityAdsShowFailure(
                    placementId, UnityAdsShowError.NOT_READY, "No ad has been loaded"));
            return;
        }
        showListener = listener;
        activity.startActivity(new Intent(activity, AdUnitActivity.class).putExtra("placementId", placementId));
    }
}

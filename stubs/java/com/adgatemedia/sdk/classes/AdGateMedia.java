/*
 * Stand-in for the AdGate offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall loads, and showing it opens a plain screen (standin.ProviderScreenActivity) whose
 * closing is reported; nothing is paid. While a test sets AdGateMedia.nothingToShow, the offerwall
 * never loads. Only the members the app calls.
 */
package com.adgatemedia.sdk.classes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adgatemedia.sdk.network.OnOfferWallClosed;
import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;

import java.util.HashMap;

import standin.ProviderScreenActivity;

public class AdGateMedia {
    private static AdGateMedia instance;
    /** Set only by tests: the offerwall never loads. */
    public static boolean nothingToShow;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    private AdGateMedia() {
    }

    public static void initializeSdk(Context context) {
        if (instance == null) instance = new AdGateMedia();
    }

    public static AdGateMedia getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void loadOfferWall(Context context, String wallCode, String userId,
                              HashMap<String, String> subIds, OnOfferWallLoadSuccess onSuccess,
                              final OnOfferWallLoadFailed onFailed) {
        main.post(() -> {
            loaded = !nothingToShow;
            if (loaded) onSuccess.onOfferWallLoadSuccess();
            else onFailed.onOfferWallLoadFailed("No offers are available");
        });
    }

    /** Opens the loaded wall, reporting when it closes; without one the wall closes at once. */
    public void showOfferWall(Context context, final OnOfferWallClosed onClosed) {
        if (loaded) ProviderScreenActivity.show(context, "AdGate", onClosed::onOfferWallClosed);
        else main.post(onClosed::onOfferWallClosed);
    }
}

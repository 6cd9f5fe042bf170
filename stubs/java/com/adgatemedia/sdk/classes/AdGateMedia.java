/*
 * Stand-in for the AdGate offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall never loads, so nothing is shown and nothing is paid. Only the members the app calls.
 */
package com.adgatemedia.sdk.classes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adgatemedia.sdk.network.OnOfferWallClosed;
import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;

import java.util.HashMap;

public class AdGateMedia {
    private static AdGateMedia instance;
    private final Handler main = new Handler(Looper.getMainLooper());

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
        main.post(() -> onFailed.onOfferWallLoadFailed("No offers are available"));
    }

    /** Nothing has loaded, so the wall closes at once. */
    public void showOfferWall(Context context, final OnOfferWallClosed onClosed) {
        main.post(onClosed::onOfferWallClosed);
    }
}

/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects and a placement's content is ready once requested: showing it opens a plain screen
 * (standin.ProviderScreenActivity) and closing that dismisses the content; nothing is paid. While
 * a test sets Tapjoy.nothingToShow, content is never ready. Only the members the app calls.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean connected;
    static Context context;
    /** Set only by tests: placements never have content. */
    public static boolean nothingToShow;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
                                  final TJConnectListener listener) {
        connected = true;
        Tapjoy.context = context.getApplicationContext();
        if (listener != null) MAIN.post(listener::onConnectSuccess);
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String userId, final TJSetUserIDListener listener) {
        if (listener != null) MAIN.post(listener::onSetUserIDSuccess);
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}

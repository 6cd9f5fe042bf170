/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached
 * here). It initializes with a zero balance; its offerwall is a plain screen saying that offers are
 * not available here, so nothing is paid. Only the members the app calls.
 */
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public final class AyetSdk {
    private static boolean initialized;

    private AyetSdk() {
    }

    public static void init(Application application, String externalIdentifier,
                            final UserBalanceCallback callback, String appKey) {
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> callback.userBalanceInitialized(new SdkUserBalance()));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void showOfferwall(Application application, String placement) {
        application.startActivity(new Intent(application, OfferwallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

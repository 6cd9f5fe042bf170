/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached here).
 * It initializes with a zero balance; its offers come from its server, `server`, which the backend
 * stand-in sets (without one there are none). Its offerwall is a plain list of them; doing one (a tap)
 * has the server credit the user server to server. Only the members the app calls.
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
    /** The user the SDK was started for. */
    static String externalIdentifier;

    /** Ayet's server: the offers it has for a user, and the credit of one the user completed. */
    public interface Server {
        java.util.List<String> offers(String externalIdentifier);

        void completed(String externalIdentifier, String offer);
    }

    public static Server server;

    private AyetSdk() {
    }

    public static void init(Application application, String externalIdentifier,
                            final UserBalanceCallback callback, String appKey) {
        initialized = true;
        AyetSdk.externalIdentifier = externalIdentifier;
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

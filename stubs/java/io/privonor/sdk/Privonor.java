/*
 * Stand-in for the Privonor offerwall SDK (an outside service that cannot be reached here). It
 * initializes and opens its offerwall screen, which has no offers and only says so; nothing is
 * paid. Only the members the app calls.
 */
package io.privonor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class Privonor {
    private static boolean initialized;

    private Privonor() {
    }

    public static class Options {
        public Options setUserId(String userId) {
            return this;
        }
    }

    public static void init(Activity activity, String appKey, Options options,
                            final PrivonorInitialisationListener listener) {
        initialized = true;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onInitialisationFinished);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Its offerwall screen can open once initialized (it has no offers). */
    public static boolean canShowOfferwall(Context context) {
        return initialized;
    }

    public static Intent getOfferwallIntent(Context context) {
        return new Intent(context, OfferwallActivity.class);
    }
}

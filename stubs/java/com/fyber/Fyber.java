/*
 * Stand-in for the Fyber offerwall SDK (an outside service that cannot be reached here). It starts,
 * but every offerwall request ends in an error, so nothing is shown and nothing is paid. Only the
 * members the app calls.
 */
package com.fyber;

import android.app.Activity;
import android.content.Context;

public final class Fyber {
    private Fyber() {
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public void start() {
    }

    public static void setGdprConsent(boolean consentGiven, Context context) {
    }
}

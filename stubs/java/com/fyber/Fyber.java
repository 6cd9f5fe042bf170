/*
 * Stand-in for the Fyber offerwall SDK (an outside service that cannot be reached here). It starts,
 * and an offerwall request is answered with the intent of a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Fyber.nothingToShow, every
 * request ends in an error. Only the members the app calls.
 */
package com.fyber;

import android.app.Activity;
import android.content.Context;

public final class Fyber {
    /** Set only by tests: every offerwall request ends in an error. */
    public static boolean nothingToShow;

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

/*
 * Stand-in for the Fyber offerwall SDK (an outside service that cannot be reached here). It starts,
 * and an offerwall request is answered with the intent of a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Fyber.nothingToShow, every
 * request ends in an error. Only the members the app calls.
 */
package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;

import standin.ProviderScreenActivity;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Fyber.nothingToShow) callback.onRequestError(RequestError.ERROR_REQUESTING_ADS);
            else callback.onAdAvailable(ProviderScreenActivity.intent(context, "Fyber"));
        });
    }
}

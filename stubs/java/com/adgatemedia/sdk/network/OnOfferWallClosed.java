/*
 * Stand-in for the AdGate offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall loads, and showing it opens a plain screen (standin.ProviderScreenActivity) whose
 * closing is reported; nothing is paid. While a test sets AdGateMedia.nothingToShow, the offerwall
 * never loads. Only the members the app calls.
 */
package com.adgatemedia.sdk.network;

public interface OnOfferWallClosed {
    void onOfferWallClosed();
}

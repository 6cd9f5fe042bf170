/*
 * Stand-in for the AdGate offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall never loads, so nothing is shown and nothing is paid. Only the members the app calls.
 */
package com.adgatemedia.sdk.network;

public interface OnOfferWallLoadFailed {
    void onOfferWallLoadFailed(String reason);
}

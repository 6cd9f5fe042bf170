/*
 * Stand-in for the AdGem offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall never becomes ready, so nothing is shown and nothing is paid. Only the members the app
 * calls.
 */
package com.adgem.android;

public interface OfferWallCallback {
    void onOfferWallStateChanged(int newState);

    void onOfferWallReward(int amount);

    void onOfferWallClosed();
}

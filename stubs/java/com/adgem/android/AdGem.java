/*
 * Stand-in for the AdGem offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall never becomes ready, so nothing is shown and nothing is paid. Only the members the app
 * calls.
 */
package com.adgem.android;

import android.content.Context;

public class AdGem {
    private static final AdGem INSTANCE = new AdGem();

    private AdGem() {
    }

    public static AdGem get() {
        return INSTANCE;
    }

    public void setPlayerMetaData(PlayerMetadata metadata) {
    }

    /** The wall never changes state here, so the callback is never called. */
    public void registerOfferWallCallback(OfferWallCallback callback) {
    }

    public boolean isOfferWallReady() {
        return false;
    }

    /** There is no offerwall to show. */
    public void showOfferWall(Context context) {
    }
}

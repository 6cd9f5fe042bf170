/*
 * Stand-in for the AdGem offerwall SDK (an outside service that cannot be reached here). Its
 * offerwall never becomes ready, so nothing is shown and nothing is paid. Only the members the app
 * calls.
 */
package com.adgem.android;

public class PlayerMetadata {
    private PlayerMetadata() {
    }

    public static class Builder {
        public Builder id(String playerId) {
            return this;
        }

        public PlayerMetadata build() {
            return new PlayerMetadata();
        }
    }
}

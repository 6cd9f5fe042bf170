/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached here); see
 * AyetSdk. Only the members the app calls.
 */
package com.ayetstudios.publishersdk.interfaces;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public interface UserBalanceCallback {
    void userBalanceChanged(SdkUserBalance balance);

    void userBalanceInitialized(SdkUserBalance balance);

    void initializationFailed();
}

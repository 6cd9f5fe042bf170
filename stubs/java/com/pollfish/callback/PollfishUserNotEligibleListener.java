/*
 * Stand-in for the Pollfish survey SDK (an outside service that cannot be reached here). It
 * initializes and receives a survey; showing it opens a plain screen
 * (standin.ProviderScreenActivity); nothing is paid. While a test sets Pollfish.nothingToShow, no
 * survey is available. Only the members the app calls.
 */
package com.pollfish.callback;

public interface PollfishUserNotEligibleListener {
    void onUserNotEligible();
}

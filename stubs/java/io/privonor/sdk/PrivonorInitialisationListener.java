/*
 * Stand-in for the Privonor offerwall SDK (an outside service that cannot be reached here). It
 * initializes and opens its offerwall screen, which has no offers and only says so; nothing is
 * paid. Only the members the app calls.
 */
package io.privonor.sdk;

public interface PrivonorInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}

/*
 * Stand-in for the Privonor offerwall SDK (an outside service that cannot be reached here). It
 * initializes, but it never has an offerwall to show; its offerwall screen only says so, and nothing
 * is paid. Only the members the app calls.
 */
package io.privonor.sdk;

public interface PrivonorInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}

/*
 * Keeps initialisation listeners in a concurrent map whose Boolean records whether each listener
 * has already been told of an error.
 */
package io.privonor.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class InitialisationListenerRegistry {
    final ConcurrentMap<PrivonorInitialisationListener, Boolean> listeners = new ConcurrentHashMap<>();

    public InitialisationListenerRegistry() {
    }

    void notifyInitialisationError(final Exception exception) {
        for (final Map.Entry<PrivonorInitialisationListener, Boolean> privonorInitialisationListenerBooleanEntry : listeners.entrySet()) {
            // Only entries flagged Boolean.FALSE are notified, and the flag is set TRUE before the
            // callback, so a repeat call skips them.
            if (privonorInitialisationListenerBooleanEntry.getValue() == Boolean.FALSE) {
                final PrivonorInitialisationListener privonorInitialisationListener = privonorInitialisationListenerBooleanEntry.getKey();
                listeners.put(privonorInitialisationListener, Boolean.TRUE);
                privonorInitialisationListener.onInitialisationError(exception);
            }
        }
    }

}

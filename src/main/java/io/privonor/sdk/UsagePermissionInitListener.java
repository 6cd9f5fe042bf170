/*
 * Forwards the result of SDK initialisation to the listener of the owning UsagePermissionRequest.
 * Success becomes onUsagePermissionAccepted, and an error is wrapped in a PrivonorException that
 * keeps the original cause.
 */
package io.privonor.sdk;

class UsagePermissionInitListener implements PrivonorInitialisationListener {

    final UsagePermissionRequest owner;

    UsagePermissionInitListener(UsagePermissionRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onInitialisationFinished() {
        owner.listener.onUsagePermissionAccepted();
    }

    @Override
    public void onInitialisationError(Exception exception) {
        owner.listener.onUsagePermissionError(new PrivonorException("could not save usage permission allowed state", exception));
    }
}

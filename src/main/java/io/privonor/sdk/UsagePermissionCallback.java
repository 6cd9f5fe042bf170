/*
 * Reports the usage permission outcome to the activity through UsagePermissionUpdater: true when
 * accepted, and false after logging the error as a warning.
 */
package io.privonor.sdk;

class UsagePermissionCallback implements PrivonorUsageManagerCallback {

    final PrivonorActivity activity;

    UsagePermissionCallback(final UsageManager usageManager,
                            final PrivonorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUsagePermissionAccepted() {
        UsagePermissionUpdater.update(activity, true);
    }

    @Override
    public void onUsagePermissionError(final PrivonorException privonorException) {
        PrivonorLog.warn("PrivonorJSI", "An error occurred while requesting the usage permission: " + privonorException.getMessage(), privonorException);
        UsagePermissionUpdater.update(activity, false);
    }
}

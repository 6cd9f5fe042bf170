/*
 * Runs the install receiver's installed-app handling as a task and always returns null.
 */
package io.privonor.sdk;

import android.content.Context;

class InstalledAppsTask extends PrivonorTask {


    InstalledAppsTask(final String TAG) {
        super(TAG);
    }

    @Override
    protected Object doWork(Context context) {
        try {
            PrivonorPackageInstallReceiver.handleInstalledApps(context);
        } catch (Exception e) {
            PrivonorLog.warn("Privonor", "Exception while handling installed apps from Intent Receiver", e);
        }
        return null;
    }
}

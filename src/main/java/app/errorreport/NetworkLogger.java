/*
 * Network listener that only logs: errors with their stack trace through Log.e, and successes
 * through Log.d without reading the response.
 */
package app.errorreport;

import android.util.Log;

 class NetworkLogger implements NetworkListener {

    @Override
    public void onError(Exception e) {
        Log.e("AppSentry", "Network Request onError", e);
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        Log.d("AppSentry", "Network request completed successfully");
    }
}

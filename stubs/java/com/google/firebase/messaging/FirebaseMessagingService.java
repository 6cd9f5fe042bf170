/*
 * Stand-in for Firebase Cloud Messaging's service (Google's push service can't be reached here): a
 * plain Service that never receives a push message or a new token. Only the members the app's
 * service overrides.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called for each push message; no message arrives here. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push token changes; no token is issued here. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Registers a Firebase messaging service that receives incoming messages and refreshed tokens but
 * drops both without acting on them.
 */
package com.ixritec.common.network.tools

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmDefaultService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // ignore
    }

    override fun onNewToken(token: String) {
        // ignore
    }
}

/*
 * Stand-in for Firebase Cloud Messaging's push message (Google's push service can't be reached
 * here). The app's service takes it as a parameter and reads nothing from it.
 */
package com.google.firebase.messaging;

public final class RemoteMessage {
}

/*
 * Stand-in for Firebase Analytics (an outside analytics service that can't be reached here): each
 * event that the app logs is written to the device log instead of being sent. Only the members that
 * the app calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", params == null || params.isEmpty() ? name : name + " " + params);
    }
}

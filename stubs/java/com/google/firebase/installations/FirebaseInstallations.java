/*
 * Stand-in for Firebase Installations (a Google backend service that can't be reached here): the
 * installation id is a random id made on first use and kept in the app's preferences, as the real
 * service keeps one per app install. Only the members that the app calls.
 */
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ixritec.common.gui.IxriTecApplication;

import java.util.UUID;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getId() {
        SharedPreferences prefs = IxriTecApplication.getAppContext()
                .getSharedPreferences("stub_firebase_installations", Context.MODE_PRIVATE);
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}

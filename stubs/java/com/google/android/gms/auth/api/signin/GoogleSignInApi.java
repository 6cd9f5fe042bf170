/*
 * Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth). The signed-in
 * account is kept in the app's preferences, as Google Play services keeps it on a device: a silent
 * sign-in succeeds while it is there, signing out or revoking drops it, and the sign-in screen
 * (SignInHubActivity) signs in the device's account again.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    static final String EXTRA_EMAIL = "stub.signin.email";
    private static final String PREFS = "stub_google_signin";
    private static final String KEY_EMAIL = "signed_in_email";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        String email = prefs(client.getContext()).getString(KEY_EMAIL, null);
        GoogleSignInResult result = email == null
                ? new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED))
                : new GoogleSignInResult(GoogleSignInAccount.forEmail(email), new Status(CommonStatusCodes.SUCCESS));
        return new OptionalPendingResult<>(result);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        prefs(client.getContext()).edit().remove(KEY_EMAIL).apply();
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return signOut(client);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(GoogleSignInAccount.forEmail(email), new Status(CommonStatusCodes.SUCCESS));
    }

    static void remember(Context context, String email) {
        prefs(context).edit().putString(KEY_EMAIL, email).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

/*
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service that can't be reached here.
 * Only the members that the app calls. It signs in the account that the device is set up with (the
 * system property google.account, else player@example.com) and hands out an id token that the
 * backend stand-in reads: "stub." + base64url of {"sub","email","name","aud"}.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}

/* Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): its status codes. */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}

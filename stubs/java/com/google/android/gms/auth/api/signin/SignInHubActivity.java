/*
 * Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): the sign-in
 * screen. It signs in the device's account (the system property google.account, else
 * player@example.com) and returns it at once.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    static final String DEFAULT_ACCOUNT = "player@example.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("google.account", DEFAULT_ACCOUNT);
        GoogleSignInApi.remember(this, email);
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, email));
        finish();
    }
}

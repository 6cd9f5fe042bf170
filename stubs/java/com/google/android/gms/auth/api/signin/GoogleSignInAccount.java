/* Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): the signed-in account and its id token. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInAccount {
    private final String email;

    private GoogleSignInAccount(String email) {
        this.email = email;
    }

    static GoogleSignInAccount forEmail(String email) {
        return new GoogleSignInAccount(email);
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return Integer.toHexString(email.hashCode());
    }

    public String getDisplayName() {
        return email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /** "stub." and the base64url JSON of the account, which the backend stand-in reads. */
    public String getIdToken() {
        String json = "{\"sub\":\"" + getId() + "\",\"email\":\"" + email + "\",\"name\":\"" + getDisplayName() + "\"}";
        return "stub." + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

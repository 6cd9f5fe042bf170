/* Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): an API that a client is built for. */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/* Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): a result that the stand-in has at once. */
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}

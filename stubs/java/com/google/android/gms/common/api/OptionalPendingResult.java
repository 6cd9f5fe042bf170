/* Part of the Google Sign-In stand-in (see com.google.android.gms.auth.api.Auth): a result that is ready at once. */
package com.google.android.gms.common.api;

public class OptionalPendingResult<R extends Result> extends PendingResult<R> {
    private final R result;

    public OptionalPendingResult(R result) {
        super(result);
        this.result = result;
    }

    public boolean isDone() {
        return true;
    }

    public boolean isCanceled() {
        return false;
    }

    public R get() {
        return result;
    }
}

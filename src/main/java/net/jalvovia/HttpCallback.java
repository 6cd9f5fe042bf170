/*
 * Receives the final outcome of HttpClient.send, either a result or an exception.
 */
package net.jalvovia;

public interface HttpCallback {
    void onSuccess(HttpResult result);

    void onError(Exception throwable);
}

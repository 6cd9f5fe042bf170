/*
 * Generic result handler: a caller receives either a value or an exception.
 */
package app.errorreport;

public interface Callback<T> {
    void onSuccess(T t);
    void onError(Exception e);
}

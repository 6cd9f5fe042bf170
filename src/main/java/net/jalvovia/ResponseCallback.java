/*
 * Generic handler that RequestDispatcher calls with a task's value or its failure.
 */
package net.jalvovia;

public interface ResponseCallback<T> {
    void onSuccess(T response);
    void onFailure(Exception ex);
}

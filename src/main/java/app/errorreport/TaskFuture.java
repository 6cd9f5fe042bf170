/*
 * Extends FutureTask so that waiting for a result never throws InterruptedException. Both get
 * variants catch it, log a warning, restore the thread's interrupt flag and return null. Failures
 * inside the task still surface as ExecutionException, and an elapsed wait surfaces as
 * TimeoutException.
 */
package app.errorreport;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cancellable asynchronous operation
 *
 * @param <T> the result type of this future, can be {@link Void} for operations that don't return
 *            an object
 */
@SuppressWarnings ("unused")
public class TaskFuture<T> extends FutureTask<T> {

    public static final String TAG = "wNwF4CvEHHhQF";
    private final AtomicBoolean finished = new AtomicBoolean(false);

    public TaskFuture(Runnable runnable) {
        // The Runnable form completes with a null result, which suits the Void use described
        // above.
        super(runnable, null);
    }

    public TaskFuture(Callable<T> callable) {
        super(callable);
    }

    @Override
    protected void done() {

    }

    @Override
    public T get() throws ExecutionException {
        try {
            return super.get();

        } catch (InterruptedException e) {
            Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());

            // Catching InterruptedException clears the interrupt flag; setting it again lets code
            // higher on the stack still see the interruption.
            Thread.currentThread().interrupt();

            // A null returned here cannot be told apart from a task that really produced null.
            return null;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (InterruptedException e) {
            Log.w(TAG, "future.get() Interrupted on Thread " + Thread.currentThread().getName());

            Thread.currentThread().interrupt();

            return null;
        }
    }
}

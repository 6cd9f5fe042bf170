/*
 * FutureTask whose get methods absorb interruption: if the waiting thread is interrupted, they
 * restore the interrupt flag and return null instead of throwing InterruptedException. A null from
 * get can therefore mean an interrupted wait or a task that produced null, as Runnable-based tasks
 * do. ExecutionException and TimeoutException still propagate, and done is a no-op hook.
 */
package net.jalvovia;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SafeFutureTask<T> extends FutureTask<T> {

    private final AtomicBoolean completed = new AtomicBoolean(false);

    public SafeFutureTask(Callable<T> callable) {
        super(callable);
    }

    public SafeFutureTask(Runnable runnable) {
        super(runnable, null);
    }

    @Override
    public T get() throws ExecutionException {
        try {
            return super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    protected void done() {

    }
}

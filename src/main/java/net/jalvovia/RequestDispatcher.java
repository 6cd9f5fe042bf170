/*
 * Runs work on one executor and delivers its outcome on another. execute wraps a Callable in a
 * SafeFutureTask and posts it to the startWith executor, where runAndDispatch runs the task and
 * routes the value or the exception to the callback. It re-posts to the continueWith executor only
 * when the two thread types differ. One lazily created instance owns the executor provider that
 * all callers share.
 */
package net.jalvovia;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class RequestDispatcher {

    private static volatile RequestDispatcher instance;
    private final ExecutorProvider executorProvider;

    private RequestDispatcher() {
        super();
        this.executorProvider = new DefaultExecutorProvider();
    }

    public static RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    private static <T> void notifyFailure(
            ResponseCallback<T> callback,
            Exception exception
    ) {
        callback.onFailure(exception);
    }

    private static <T> void notifySuccess(
            ResponseCallback<T> callback,
            T response
    ) {
        callback.onSuccess(response);
    }

    private <T> void dispatchSuccess(
            ThreadType startWith,
            ThreadType continueOn,
            T response,
            ResponseCallback<T> callback
    ) {
        // A null callback means the task still ran but its outcome is dropped.
        if (callback == null) return;
        // already on the target thread type: deliver directly
        if (startWith == continueOn) {
            callback.onSuccess(response);
            return;
        }
        getExecutor(continueOn).execute(() -> notifySuccess(callback, response));
    }


    private <T> void dispatchFailure(
            ThreadType startWith,
            ThreadType continueOn,
            Exception exception,
            ResponseCallback<T> callback
    ) {
        if (callback == null) return;
        // already on the target thread type: deliver directly
        if (startWith == continueOn) {
            callback.onFailure(exception);
            return;
        }
        getExecutor(continueOn).execute(() -> notifyFailure(callback, exception));
    }

    private void runAndDispatch(
            SafeFutureTask task,
            ThreadType startWith,
            ThreadType continueOn,
            ResponseCallback callback
    ) {
        try {
            // run executes the Callable on the current thread, so get returns without blocking. A
            // Callable exception is stored and comes back from get as an ExecutionException, and
            // onFailure receives that wrapper, not the original exception.
            task.run();
            dispatchSuccess(startWith, continueOn, task.get(), callback);
        } catch (Exception exception) {
            dispatchFailure(startWith, continueOn, exception, callback);
        }
    }

    public void runOnMain(Runnable runnable) {
        getExecutor(ThreadType.MAIN).execute(runnable);
    }

    public SafeFutureTask<?> submit(ThreadType startWith, Runnable toExecute) {
        SafeFutureTask<?> task = new SafeFutureTask<>(toExecute);
        // The SafeFutureTask itself is returned; its get yields null once the Runnable finishes.
        getExecutor(startWith).submit(task);
        return task;
    }


    public <T> SafeFutureTask<T> execute(
            ThreadType startWith,
            ThreadType continueWith,
            Callable<T> toExecute,
            ResponseCallback<T> callback
    ) {

        final SafeFutureTask<T> task = new SafeFutureTask<>(toExecute);
        // The returned task completes only after runAndDispatch has run it on the startWith
        // executor.
        getExecutor(startWith).execute(() -> runAndDispatch(task, startWith, continueWith, callback));
        return task;
    }

    ExecutorService getExecutor(ThreadType threadType) {
        // MAIN, IO and NETWORK map to the provider's three executors; the casts tie this
        // dispatcher to DefaultExecutorProvider.
        switch (threadType) {
            case MAIN:
                return ((DefaultExecutorProvider) executorProvider).getMainExecutor();
            case IO:
                return ((DefaultExecutorProvider) executorProvider).getIoExecutor();
            case NETWORK:
                return ((DefaultExecutorProvider) executorProvider).getNetworkExecutor();
            default:
                return ((DefaultExecutorProvider) executorProvider).getIoExecutor();
        }
    }

}

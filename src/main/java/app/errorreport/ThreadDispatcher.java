/*
 * Routes work onto executors chosen by ThreadType and, for callables, passes the result or failure
 * back to a callback, possibly on a different executor. submitCallable runs runTask on the from
 * executor; runTask executes the future inline, reads its result and dispatches it. When from
 * equals to, the callback runs directly on the current thread; otherwise it is posted to the to
 * executor. One shared instance comes from getInstance and holds the ThreadPools executors.
 */
package app.errorreport;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

 public class ThreadDispatcher {

    private final ThreadPoolProvider executors;
    private static volatile ThreadDispatcher INSTANCE;

    private ThreadDispatcher() {
        this.executors = new ThreadPools();
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static ThreadDispatcher getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ThreadDispatcher();
        }
        return INSTANCE;
    }

    private static void callbackSuccess(Callback callback, Object result) {
        callback.onSuccess(result);
    }

    private static void callbackError(Callback callback, Exception error) {
        callback.onError(error);
    }

    private <T> void dispatchSuccess(ThreadType from, ThreadType to, T result, Callback<T> callback) {
        if (callback == null) {
            return;
        }
        // Same thread type means the caller is already on the target executor, so the callback
        // runs immediately without another hop.
        if (from == to) {
            callback.onSuccess(result);
            return;
        }
        executorFor(to).execute(() -> callbackSuccess(callback, result));
    }

    private <T> void dispatchError(ThreadType from, ThreadType to,
                                   Exception error, Callback<T> callback) {
        if (callback == null) {
            return;
        }
        if (from == to) {
            callback.onError(error);
            return;
        }
        executorFor(to).execute(() -> callbackError(callback, error));
    }

    private void runTask(TaskFuture future, ThreadType from, ThreadType to, Callback callback) {
        try {
            // run() executes the task on the current thread, so get() returns without blocking; a
            // task exception arrives as ExecutionException and goes to the error callback.
            future.run();
            Object result = future.get();
            dispatchSuccess(from, to, result, callback);
        } catch (Exception e) {
            dispatchError(from, to, e, callback);
        }
    }

    public void runOnMain(Runnable runnable) {
        executorFor(ThreadType.MAIN).execute(runnable);
    }

    /**
     * The Runnable is wrapped so the returned TaskFuture can be awaited or cancelled; no callback
     * is involved.
     */
    public TaskFuture<?> submit(ThreadType threadType, Runnable callable) {
        final TaskFuture<?> future = new TaskFuture<>(callable);

        final ExecutorService executorService = executorFor(threadType);
        executorService.submit(future);
        return future;
    }

    public <T> TaskFuture<T> submitCallable(ThreadType from, ThreadType to, Callable<T> callable,
                                              Callback<T> callback) {
        final TaskFuture<T> future = new TaskFuture<>(callable);
        // The future is returned before it runs; if the caller cancels it first, run() does
        // nothing and get() throws CancellationException, which reaches onError.
        executorFor(from).execute(() -> runTask(future, from, to, callback));
        return future;
    }

     /**
      * MAIN maps to the direct executor and IO to the IO executor; DISK and any other value fall
      * through to the disk executor, while a null threadType makes the switch throw
      * NullPointerException.
      */
     ExecutorService executorFor(ThreadType threadType) {
        final ExecutorService executor;
        switch (threadType) {
            case MAIN:
                executor = executors.directExecutor();
                break;
            case IO:
                executor =  executors.ioExecutor();
                break;
            case DISK:
            default:
                executor = executors.diskExecutor();
                break;
        }
        return executor;
    }
}

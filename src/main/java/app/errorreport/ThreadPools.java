/*
 * Hands out process-wide executors created once when the class loads: a direct executor, an I/O
 * pool with one thread per available core, and a single-threaded disk pool.
 */
package app.errorreport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ThreadPools implements ThreadPoolProvider {
    private static final ExecutorService directPool = new DirectExecutor();
    private static final ExecutorService ioPool;
    private static final ExecutorService diskPool;

    static {
        int cores = Runtime.getRuntime().availableProcessors();
        ioPool = Executors.newFixedThreadPool(cores, new NamedThreadFactory("io"));
        // A single thread runs disk tasks one at a time in submission order.
        diskPool = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
        Executors.newScheduledThreadPool(cores, new NamedThreadFactory("scheduled"));
    }

    public ExecutorService directExecutor() {
        return directPool;
    }

    public ExecutorService ioExecutor() {
        return ioPool;
    }

    public ExecutorService diskExecutor() {
        return diskPool;
    }
}

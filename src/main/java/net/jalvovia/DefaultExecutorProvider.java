/*
 * Builds the executors once in a static initializer and hands them out through three getters, so
 * every instance shares the same pools. Network work runs on a fixed pool sized to the processor
 * count, for example four threads on a four-core device. Disk work is serialized on a single
 * thread.
 */
package net.jalvovia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class DefaultExecutorProvider implements ExecutorProvider {

    private final static ExecutorService networkPool;
    private final static ExecutorService ioPool;

    private final static ExecutorService mainPool;

    static {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        networkPool = Executors.newFixedThreadPool(cpuCount, new NamedThreadFactory("io"));
        ioPool = Executors.newSingleThreadExecutor(new NamedThreadFactory("diskIO"));
        Executors.newScheduledThreadPool(cpuCount, new NamedThreadFactory("scheduled"));

        mainPool = new MainThreadExecutor();
    }

    public ExecutorService getMainExecutor() {
        return mainPool;
    }

    public ExecutorService getIoExecutor() {
        return ioPool;
    }

    public ExecutorService getNetworkExecutor() {
        return networkPool;
    }
}

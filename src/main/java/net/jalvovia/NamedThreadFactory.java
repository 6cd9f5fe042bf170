/*
 * Wraps the default thread factory and renames each thread with a per-factory counter that starts
 * at one. A factory built with prefix io names its threads io-th-1, io-th-2 and so on.
 */
package net.jalvovia;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private final String namePrefix;
    private final ThreadFactory delegate;

    private final AtomicInteger threadCount;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setName(namePrefix + "-th-" + threadCount.incrementAndGet());
        return thread;
    }
}

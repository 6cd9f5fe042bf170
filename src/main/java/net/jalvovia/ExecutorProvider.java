/*
 * Empty marker type; RequestDispatcher casts it to DefaultExecutorProvider to reach the executors.
 */
package net.jalvovia;

public interface ExecutorProvider {
}

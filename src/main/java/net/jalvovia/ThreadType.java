/*
 * Selects which executor RequestDispatcher uses to run or deliver work.
 */
package net.jalvovia;

public enum ThreadType {
    NETWORK,
    IO,
    MAIN
}

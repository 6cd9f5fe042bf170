/*
 * Pairs two int constants, 1 and 0, so any other int matches neither of them.
 */
package app.res2;

public class FlagIds {
    public static final int enabledFlag = 1;
    public static final int disabledFlag = 0;
}

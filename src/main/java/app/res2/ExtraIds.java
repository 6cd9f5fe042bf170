/*
 * Declares a single compile-time int constant, which javac copies into each class that references
 * it.
 */
package app.res2;

public final class ExtraIds {
    public static final int extraId01 = 0x7f120001;
}

/*
 * Declares two distinct int constants, 0x7f1501f2 and 0x7f1501e3, in descending value order.
 */
package app.res2;

public final class ThemeIds {
    public static final int themeId01 = 0x7f1501f2;
    public static final int themeId02 = 0x7f1501e3;
}

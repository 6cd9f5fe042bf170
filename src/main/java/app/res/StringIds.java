/*
 * Holds two fixed integer resource identifiers for strings, label and title.
 */
package app.res;

public final class StringIds {
    public static final int labelId = 2131099734;
    public static final int titleId = 2131099735;
}

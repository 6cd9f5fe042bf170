/*
 * Holds one fixed integer resource identifier for a layout.
 */
package app.res;

public final class LayoutIds {
    public static final int layoutId = 2130968728;
}

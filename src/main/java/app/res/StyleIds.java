/*
 * Holds one fixed integer resource identifier for a style.
 */
package app.res;

public final class StyleIds {
    public static final int styleId = 2132148543;
}

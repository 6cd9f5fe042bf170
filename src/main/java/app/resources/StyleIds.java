/*
 * Holds a single int constant, attrIdSet1, equal to 2131951617.
 */
package app.resources;

public final class StyleIds {

    public static final int attrIdSet1 = 2131951617;
}

/*
 * Four int constants, each equal to 2130837530 plus the suffix of its name.
 */
package app.resources;

public final class MipmapIds {

    public static final int attrIdSet4 = 2130837534;
    public static final int attrIdSet2 = 2130837532;
    public static final int attrIdSet3 = 2130837533;
    public static final int attrIdSet1 = 2130837531;
}

/*
 * Three int constants whose values increase from attrIdSet1 to attrIdSet3.
 */
package app.resources;

public final class LayoutIds {

    public static final int attrIdSet2 = 2131492920;
    public static final int attrIdSet3 = 2131492934;
    public static final int attrIdSet1 = 2131492866;
}

/*
 * Six int constants, attrIdSet1 to attrIdSet6, rising with the suffix from 2131099795 to
 * 2131100592 and inlined wherever they are referenced.
 */
package app.resources;

public final class IntegerIds {

    public static final int attrIdSet4 = 2131100588;
    public static final int attrIdSet2 = 2131100319;
    public static final int attrIdSet3 = 2131100561;
    public static final int attrIdSet6 = 2131100592;
    public static final int attrIdSet5 = 2131100589;
    public static final int attrIdSet1 = 2131099795;
}

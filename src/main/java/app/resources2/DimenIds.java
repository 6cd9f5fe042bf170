/*
 * Groups fifteen int constants, attrIdSet1 to attrIdSet15, whose values rise with the number in
 * the name. The values cluster in two runs, up to 0x7F07003D and from 0x7F070299. Javac copies
 * each value into its callers, so edits need those callers recompiled. Names here share nothing
 * with same-named fields elsewhere.
 */
package app.resources2;

public final class DimenIds {

    public static final int attrIdSet13 = 0x7F07029A;
    public static final int attrIdSet10 = 0x7F07003C;
    public static final int attrIdSet4 = 0x7F070017;
    public static final int attrIdSet14 = 0x7F07029C;
    public static final int attrIdSet11 = 0x7F07003D;
    public static final int attrIdSet9 = 0x7F07003B;
    public static final int attrIdSet2 = 0x7F07000A;
    public static final int attrIdSet8 = 0x7F070037;
    public static final int attrIdSet3 = 0x7F070016;
    public static final int attrIdSet6 = 0x7F07002A;
    public static final int attrIdSet15 = 0x7F07029D;
    public static final int attrIdSet5 = 0x7F070029;
    public static final int attrIdSet7 = 0x7F070036;
    public static final int attrIdSet12 = 0x7F070299;
    public static final int attrIdSet1 = 0x7F070009;
}

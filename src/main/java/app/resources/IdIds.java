/*
 * Holds int constants attrIdSet1 to attrIdSet17, attrIdSet19 to attrIdSet49, and attrIdSet56,
 * declared in no particular order. Taken by suffix, the values strictly increase from 2131427529
 * to 2131428498. attrIdSet56 (2131428040) lands between attrIdSet17 (2131428033) and attrIdSet19
 * (2131428072). Each field is a compile-time constant, so a class that reads one keeps the old
 * value until it is rebuilt.
 */
package app.resources;

public final class IdIds {

    public static final int attrIdSet38 = 2131428325;
    public static final int attrIdSet40 = 2131428427;
    public static final int attrIdSet45 = 2131428433;
    public static final int attrIdSet13 = 2131428025;
    public static final int attrIdSet23 = 2131428077;
    public static final int attrIdSet21 = 2131428075;
    public static final int attrIdSet44 = 2131428432;
    public static final int attrIdSet10 = 2131427960;
    public static final int attrIdSet35 = 2131428100;
    public static final int attrIdSet47 = 2131428435;
    public static final int attrIdSet4 = 2131427579;
    public static final int attrIdSet28 = 2131428083;
    public static final int attrIdSet22 = 2131428076;
    public static final int attrIdSet14 = 2131428028;
    public static final int attrIdSet25 = 2131428080;
    public static final int attrIdSet42 = 2131428430;
    public static final int attrIdSet11 = 2131428023;
    public static final int attrIdSet34 = 2131428096;
    /**
     * From attrIdSet9 (2131427756) to attrIdSet10 (2131427960) the value jumps by 204, the widest
     * step between suffix neighbours in this class. Adjacent suffixes therefore need not have
     * adjacent values.
     */
    public static final int attrIdSet9 = 2131427756;
    public static final int attrIdSet19 = 2131428072;
    public static final int attrIdSet24 = 2131428079;
    public static final int attrIdSet30 = 2131428087;
    public static final int attrIdSet2 = 2131427552;
    public static final int attrIdSet8 = 2131427662;
    public static final int attrIdSet39 = 2131428326;
    /**
     * attrIdSet48 and attrIdSet49 appear here and in DimenIds but not in ColorIds. Apart from
     * attrIdSet56, the suffixes in ColorIds stop at attrIdSet47.
     */
    public static final int attrIdSet49 = 2131428498;
    public static final int attrIdSet3 = 2131427562;
    public static final int attrIdSet6 = 2131427659;
    public static final int attrIdSet26 = 2131428081;
    public static final int attrIdSet15 = 2131428030;
    public static final int attrIdSet20 = 2131428074;
    public static final int attrIdSet29 = 2131428084;
    public static final int attrIdSet5 = 2131427588;
    public static final int attrIdSet27 = 2131428082;
    public static final int attrIdSet46 = 2131428434;
    public static final int attrIdSet33 = 2131428094;
    public static final int attrIdSet36 = 2131428276;
    public static final int attrIdSet43 = 2131428431;
    public static final int attrIdSet32 = 2131428090;
    public static final int attrIdSet7 = 2131427661;
    public static final int attrIdSet37 = 2131428305;
    public static final int attrIdSet12 = 2131428024;
    public static final int attrIdSet1 = 2131427529;
    public static final int attrIdSet48 = 2131428449;
    public static final int attrIdSet31 = 2131428089;
    public static final int attrIdSet16 = 2131428031;
    public static final int attrIdSet17 = 2131428033;
    public static final int attrIdSet41 = 2131428428;
    public static final int attrIdSet56 = 2131428040;
}

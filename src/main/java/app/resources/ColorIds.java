/*
 * Declares public static final int constants named attrIdSet1 to attrIdSet17, attrIdSet19 to
 * attrIdSet47, and attrIdSet56. Each one is set from a literal, which makes it a compile-time
 * constant, so the Java compiler copies the value into every class that reads it. A changed value
 * therefore reaches those readers only after they are recompiled. Ordered by suffix, the values
 * climb from 2130968641 to 2130969724. That range does not overlap the values in AttrIds, DimenIds
 * or the other id classes of this package.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so it cannot be subclassed, but the implicit
 * public constructor still allows instances even though every member is static.
 */
public final class ColorIds {

    /**
     * Fields are declared neither in suffix order nor in value order, so find a constant by its
     * name rather than by its position.
     */
    public static final int attrIdSet38 = 2130969589;
    public static final int attrIdSet40 = 2130969591;
    public static final int attrIdSet45 = 2130969681;
    public static final int attrIdSet13 = 2130968846;
    public static final int attrIdSet23 = 2130969299;
    public static final int attrIdSet21 = 2130969267;
    public static final int attrIdSet44 = 2130969648;
    public static final int attrIdSet10 = 2130968830;
    public static final int attrIdSet35 = 2130969552;
    public static final int attrIdSet47 = 2130969724;
    /**
     * This attrIdSet4 is 2130968691, while AttrIds.attrIdSet4 is 2130772004. Names recur across
     * these classes with different values, so keep references qualified by class: static-importing
     * two of these classes on demand makes an unqualified use ambiguous.
     */
    public static final int attrIdSet4 = 2130968691;
    public static final int attrIdSet28 = 2130969368;
    public static final int attrIdSet22 = 2130969298;
    public static final int attrIdSet14 = 2130968963;
    public static final int attrIdSet25 = 2130969320;
    public static final int attrIdSet42 = 2130969593;
    public static final int attrIdSet11 = 2130968836;
    public static final int attrIdSet34 = 2130969551;
    public static final int attrIdSet9 = 2130968818;
    public static final int attrIdSet19 = 2130969140;
    public static final int attrIdSet24 = 2130969312;
    public static final int attrIdSet30 = 2130969381;
    public static final int attrIdSet2 = 2130968661;
    public static final int attrIdSet8 = 2130968816;
    public static final int attrIdSet39 = 2130969590;
    public static final int attrIdSet3 = 2130968689;
    public static final int attrIdSet6 = 2130968774;
    public static final int attrIdSet26 = 2130969329;
    public static final int attrIdSet15 = 2130968965;
    public static final int attrIdSet20 = 2130969141;
    public static final int attrIdSet29 = 2130969379;
    public static final int attrIdSet5 = 2130968744;
    public static final int attrIdSet27 = 2130969365;
    public static final int attrIdSet46 = 2130969711;
    public static final int attrIdSet33 = 2130969481;
    public static final int attrIdSet36 = 2130969553;
    public static final int attrIdSet43 = 2130969594;
    public static final int attrIdSet32 = 2130969415;
    public static final int attrIdSet7 = 2130968815;
    public static final int attrIdSet37 = 2130969588;
    public static final int attrIdSet12 = 2130968841;
    public static final int attrIdSet1 = 2130968641;
    public static final int attrIdSet31 = 2130969412;
    public static final int attrIdSet16 = 2130968966;
    public static final int attrIdSet17 = 2130968967;
    public static final int attrIdSet41 = 2130969592;
    /**
     * It is declared last, yet its value 2130968969 lies between attrIdSet17 (2130968967) and
     * attrIdSet19 (2130969140), so sorting by value puts it where attrIdSet18 would be.
     */
    public static final int attrIdSet56 = 2130968969;
}

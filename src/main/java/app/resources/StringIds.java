/*
 * Holds int constants attrIdSet1 to attrIdSet17, attrIdSet19 to attrIdSet30, and attrIdSet56, with
 * values between 2131624002 and 2131624250 that increase with the suffix. They are compile-time
 * constants, so a changed value reaches other classes only after those classes are recompiled.
 */
package app.resources;

public final class StringIds {

    public static final int attrIdSet13 = 2131624015;
    public static final int attrIdSet23 = 2131624238;
    public static final int attrIdSet21 = 2131624235;
    public static final int attrIdSet10 = 2131624012;
    public static final int attrIdSet4 = 2131624005;
    public static final int attrIdSet28 = 2131624246;
    public static final int attrIdSet22 = 2131624236;
    public static final int attrIdSet14 = 2131624047;
    public static final int attrIdSet25 = 2131624243;
    public static final int attrIdSet11 = 2131624013;
    public static final int attrIdSet9 = 2131624011;
    public static final int attrIdSet19 = 2131624053;
    public static final int attrIdSet24 = 2131624240;
    public static final int attrIdSet30 = 2131624250;
    public static final int attrIdSet2 = 2131624003;
    public static final int attrIdSet8 = 2131624010;
    public static final int attrIdSet3 = 2131624004;
    public static final int attrIdSet6 = 2131624008;
    public static final int attrIdSet26 = 2131624244;
    public static final int attrIdSet15 = 2131624048;
    public static final int attrIdSet20 = 2131624234;
    public static final int attrIdSet29 = 2131624249;
    public static final int attrIdSet5 = 2131624006;
    public static final int attrIdSet27 = 2131624245;
    public static final int attrIdSet7 = 2131624009;
    public static final int attrIdSet12 = 2131624014;
    /**
     * attrIdSet1 to attrIdSet5 are consecutive, 2131624002 to 2131624006, but attrIdSet6 is
     * 2131624008. A value therefore cannot be computed as a base plus the suffix.
     */
    public static final int attrIdSet1 = 2131624002;
    public static final int attrIdSet16 = 2131624049;
    public static final int attrIdSet17 = 2131624051;
    /**
     * 2131624052 sits between attrIdSet17 (2131624051) and attrIdSet19 (2131624053), one away from
     * each.
     */
    public static final int attrIdSet56 = 2131624052;
}

/*
 * Holds int constants attrIdSet1 to attrIdSet17 and attrIdSet19 to attrIdSet56, one field per
 * suffix with 18 absent. Taken by suffix, the values rise strictly from 2131165290 to 2131165806
 * with no ties. attrIdSet56 is included in that rise, at 2131165584, directly after attrIdSet17 at
 * 2131165583. Every field is a literal-initialized static final, so callers carry a compiled-in
 * copy of its value and must be rebuilt to see an edit.
 */
package app.resources;

/**
 * All members are static constants, and declaration order carries no meaning, because the lines
 * are shuffled relative to both the suffixes and the values.
 */
public final class DimenIds {

    public static final int attrIdSet38 = 2131165675;
    public static final int attrIdSet40 = 2131165677;
    public static final int attrIdSet45 = 2131165693;
    public static final int attrIdSet13 = 2131165566;
    public static final int attrIdSet23 = 2131165589;
    public static final int attrIdSet21 = 2131165587;
    /**
     * Of these classes, only this one has attrIdSet50 through attrIdSet55. Writing the same suffix
     * against ColorIds, IdIds, StringIds or another id class fails at compile time because no such
     * field exists there.
     */
    public static final int attrIdSet50 = 2131165780;
    public static final int attrIdSet44 = 2131165692;
    public static final int attrIdSet10 = 2131165336;
    public static final int attrIdSet51 = 2131165791;
    public static final int attrIdSet35 = 2131165668;
    public static final int attrIdSet47 = 2131165717;
    public static final int attrIdSet4 = 2131165310;
    public static final int attrIdSet28 = 2131165598;
    public static final int attrIdSet22 = 2131165588;
    public static final int attrIdSet14 = 2131165567;
    public static final int attrIdSet25 = 2131165591;
    /**
     * attrIdSet52 to attrIdSet55 take the consecutive values 2131165803 to 2131165806, one apart
     * per suffix step. That pattern does not hold elsewhere, for example attrIdSet51 is
     * 2131165791.
     */
    public static final int attrIdSet52 = 2131165803;
    public static final int attrIdSet42 = 2131165690;
    public static final int attrIdSet11 = 2131165337;
    public static final int attrIdSet34 = 2131165636;
    public static final int attrIdSet9 = 2131165334;
    public static final int attrIdSet19 = 2131165585;
    public static final int attrIdSet24 = 2131165590;
    public static final int attrIdSet30 = 2131165628;
    public static final int attrIdSet2 = 2131165305;
    public static final int attrIdSet8 = 2131165331;
    public static final int attrIdSet39 = 2131165676;
    public static final int attrIdSet49 = 2131165777;
    public static final int attrIdSet3 = 2131165309;
    public static final int attrIdSet6 = 2131165321;
    public static final int attrIdSet26 = 2131165592;
    public static final int attrIdSet15 = 2131165568;
    public static final int attrIdSet20 = 2131165586;
    public static final int attrIdSet29 = 2131165627;
    public static final int attrIdSet5 = 2131165315;
    public static final int attrIdSet27 = 2131165597;
    public static final int attrIdSet46 = 2131165715;
    public static final int attrIdSet54 = 2131165805;
    public static final int attrIdSet33 = 2131165634;
    public static final int attrIdSet36 = 2131165669;
    public static final int attrIdSet43 = 2131165691;
    public static final int attrIdSet55 = 2131165806;
    public static final int attrIdSet32 = 2131165630;
    public static final int attrIdSet7 = 2131165330;
    public static final int attrIdSet37 = 2131165671;
    public static final int attrIdSet12 = 2131165388;
    public static final int attrIdSet1 = 2131165290;
    public static final int attrIdSet48 = 2131165746;
    public static final int attrIdSet31 = 2131165629;
    public static final int attrIdSet16 = 2131165574;
    public static final int attrIdSet17 = 2131165583;
    public static final int attrIdSet41 = 2131165689;
    public static final int attrIdSet53 = 2131165804;
    /**
     * It is declared last, yet 2131165584 is one above attrIdSet17 and one below attrIdSet19
     * (2131165585), so by value it sits in the place attrIdSet18 would take.
     */
    public static final int attrIdSet56 = 2131165584;
}

/*
 * Holds int constants attrIdSet1 to attrIdSet17, attrIdSet19 to attrIdSet27, and attrIdSet56, with
 * values from 2132148759 to 2132149437. Apart from attrIdSet56, the values rise in suffix order.
 * As literal static finals they are copied into calling classes at compile time, so those classes
 * must be recompiled to pick up a change.
 */
package app.resources;

/**
 * <p>
 * 单纯的 resId 的引用
 */
public final class ResourceIds {

    public static final int attrIdSet13 = 2132149177;
    public static final int attrIdSet23 = 2132149377;
    public static final int attrIdSet21 = 2132149371;
    public static final int attrIdSet10 = 2132149173;
    public static final int attrIdSet4 = 2132148907;
    public static final int attrIdSet22 = 2132149374;
    public static final int attrIdSet14 = 2132149337;
    public static final int attrIdSet25 = 2132149379;
    public static final int attrIdSet11 = 2132149175;
    public static final int attrIdSet9 = 2132149172;
    public static final int attrIdSet19 = 2132149360;
    public static final int attrIdSet24 = 2132149378;
    public static final int attrIdSet2 = 2132148823;
    public static final int attrIdSet8 = 2132149171;
    public static final int attrIdSet3 = 2132148857;
    public static final int attrIdSet6 = 2132149167;
    public static final int attrIdSet26 = 2132149413;
    public static final int attrIdSet15 = 2132149338;
    public static final int attrIdSet20 = 2132149370;
    public static final int attrIdSet5 = 2132149102;
    public static final int attrIdSet27 = 2132149437;
    public static final int attrIdSet7 = 2132149169;
    public static final int attrIdSet12 = 2132149176;
    public static final int attrIdSet1 = 2132148759;
    public static final int attrIdSet16 = 2132149346;
    public static final int attrIdSet17 = 2132149358;
    /**
     * In ColorIds, DimenIds, IdIds and StringIds, the field of this name comes right after
     * attrIdSet17 by value. Here 2132149364 instead falls between attrIdSet19 (2132149360) and
     * attrIdSet20 (2132149370), so code must not assume the same relative position across classes.
     */
    public static final int attrIdSet56 = 2132149364;
}

/*
 * Ten int constants, attrIdSet1 to attrIdSet10, whose values rise with the suffix from 2131230965
 * to 2131231559. As literal static finals they are compiled into each class that reads them.
 */
package app.resources;

public final class DrawableIds {

    public static final int attrIdSet10 = 2131231559;
    public static final int attrIdSet4 = 2131231523;
    public static final int attrIdSet9 = 2131231537;
    public static final int attrIdSet2 = 2131231105;
    public static final int attrIdSet8 = 2131231535;
    public static final int attrIdSet3 = 2131231107;
    public static final int attrIdSet6 = 2131231525;
    public static final int attrIdSet5 = 2131231524;
    public static final int attrIdSet7 = 2131231534;
    public static final int attrIdSet1 = 2131230965;
}

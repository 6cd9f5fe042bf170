/*
 * Groups forty-two int constants, attrIdSet1 to attrIdSet42. Their declaration order is mixed, but
 * their values rise strictly with the number in the name. The spacing varies widely, from
 * neighbours one apart to gaps of several hundred. Each is a constant variable inlined by javac,
 * so callers keep an old value until they are recompiled. Fields named like those in DrawableIds
 * hold unrelated values.
 */
package app.resources2;

public final class ResourceIds {

    /**
     * Only one above attrIdSet37 (0x7F0B0444), while attrIdSet39 jumps to 0x7F0B0458. Consecutive
     * names say nothing about consecutive values.
     */
    public static final int attrIdSet38 = 0x7F0B0445;
    public static final int attrIdSet40 = 0x7F0B0459;
    public static final int attrIdSet13 = 0x7F0B0100;

    public static final int attrIdSet23 = 0x7F0B03C1;
    public static final int attrIdSet21 = 0x7F0B03BF;
    public static final int attrIdSet10 = 0x7F0B0067;

    public static final int attrIdSet35 = 0x7F0B041E;

    public static final int attrIdSet4 = 0x7F0B003D;

    public static final int attrIdSet28 = 0x7F0B03CA;
    public static final int attrIdSet22 = 0x7F0B03C0;
    public static final int attrIdSet14 = 0x7F0B010D;
    public static final int attrIdSet25 = 0x7F0B03C7;
    public static final int attrIdSet42 = 0x7F0B045F;
    public static final int attrIdSet11 = 0x7F0B00C3;
    public static final int attrIdSet34 = 0x7F0B03F6;
    public static final int attrIdSet9 = 0x7F0B0048;
    public static final int attrIdSet19 = 0x7F0B02CB;


    public static final int attrIdSet24 = 0x7F0B03C6;

    public static final int attrIdSet30 = 0x7F0B03CC;

    public static final int attrIdSet2 = 0x7F0B0039;

    public static final int attrIdSet8 = 0x7F0B0047;

    public static final int attrIdSet39 = 0x7F0B0458;
    public static final int attrIdSet3 = 0x7F0B003A;


    public static final int attrIdSet6 = 0x7F0B0040;

    public static final int attrIdSet26 = 0x7F0B03C8;

    public static final int attrIdSet15 = 0x7F0B010E;


    public static final int attrIdSet20 = 0x7F0B0362;

    public static final int attrIdSet29 = 0x7F0B03CB;

    public static final int attrIdSet5 = 0x7F0B003E;

    public static final int attrIdSet27 = 0x7F0B03C9;

    public static final int attrIdSet33 = 0x7F0B03F2;

    public static final int attrIdSet36 = 0x7F0B041F;

    public static final int attrIdSet32 = 0x7F0B03D8;

    public static final int attrIdSet7 = 0x7F0B0045;

    public static final int attrIdSet37 = 0x7F0B0444;

    public static final int attrIdSet12 = 0x7F0B00FF;
    /**
     * The lowest value here, 0x7F0B0038, is followed directly by attrIdSet2 at 0x7F0B0039.
     */
    public static final int attrIdSet1 = 0x7F0B0038;

    public static final int attrIdSet31 = 0x7F0B03CD;

    public static final int attrIdSet16 = 0x7F0B0146;
    public static final int attrIdSet17 = 0x7F0B0178;
    public static final int attrIdSet41 = 0x7F0B045B;
    public static final int attrIdSet18 = 0x7F0B0239;
}

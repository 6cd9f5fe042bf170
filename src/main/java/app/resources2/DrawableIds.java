/*
 * Groups forty-five int constants, attrIdSet1 to attrIdSet45, with no gaps in the numbering. They
 * are declared in mixed order, but their values rise strictly with the number in the name. As
 * constant variables they are inlined by javac into every class that uses them, so a changed value
 * reaches those classes only after they are recompiled. ResourceIds uses the names attrIdSet1 to
 * attrIdSet42 for different values.
 */
package app.resources2;

public final class DrawableIds {

    public static final int attrIdSet38 = 0x7F080074;
    public static final int attrIdSet40 = 0x7F080076;
    /**
     * The highest value in the class, and the only name beyond 42 that ResourceIds lacks along
     * with 43 and 44.
     */
    public static final int attrIdSet45 = 0x7F08007B;
    public static final int attrIdSet13 = 0x7F080042;
    public static final int attrIdSet23 = 0x7F08005F;
    public static final int attrIdSet21 = 0x7F080053;
    public static final int attrIdSet44 = 0x7F08007A;
    public static final int attrIdSet10 = 0x7F08003E;
    public static final int attrIdSet35 = 0x7F080070;
    public static final int attrIdSet4 = 0x7F080032;
    public static final int attrIdSet28 = 0x7F080069;
    public static final int attrIdSet22 = 0x7F08005E;
    public static final int attrIdSet14 = 0x7F080043;
    public static final int attrIdSet25 = 0x7F080061;
    public static final int attrIdSet42 = 0x7F080078;
    public static final int attrIdSet11 = 0x7F08003F;
    public static final int attrIdSet34 = 0x7F08006F;
    public static final int attrIdSet9 = 0x7F08003D;
    public static final int attrIdSet19 = 0x7F08004C;
    public static final int attrIdSet24 = 0x7F080060;
    public static final int attrIdSet30 = 0x7F08006B;

    /**
     * The jump from attrIdSet1's 0x7F08002E to 0x7F080030 shows that values are not contiguous.
     * Code must not derive one constant from another by adding offsets.
     */
    public static final int attrIdSet2 = 0x7F080030;

    public static final int attrIdSet8 = 0x7F080038;

    public static final int attrIdSet39 = 0x7F080075;
    public static final int attrIdSet3 = 0x7F080031;

    public static final int attrIdSet6 = 0x7F080036;
    public static final int attrIdSet26 = 0x7F080062;
    public static final int attrIdSet15 = 0x7F080046;
    public static final int attrIdSet20 = 0x7F08004D;
    public static final int attrIdSet29 = 0x7F08006A;
    public static final int attrIdSet5 = 0x7F080035;
    public static final int attrIdSet27 = 0x7F080068;
    public static final int attrIdSet33 = 0x7F08006E;
    public static final int attrIdSet36 = 0x7F080071;
    public static final int attrIdSet43 = 0x7F080079;
    public static final int attrIdSet32 = 0x7F08006D;
    public static final int attrIdSet7 = 0x7F080037;
    public static final int attrIdSet37 = 0x7F080073;
    public static final int attrIdSet12 = 0x7F080041;
    /**
     * The lowest value in the class; every other field is greater.
     */
    public static final int attrIdSet1 = 0x7F08002E;
    public static final int attrIdSet31 = 0x7F08006C;
    public static final int attrIdSet16 = 0x7F080048;
    public static final int attrIdSet17 = 0x7F080049;
    public static final int attrIdSet41 = 0x7F080077;
    public static final int attrIdSet18 = 0x7F08004B;
}

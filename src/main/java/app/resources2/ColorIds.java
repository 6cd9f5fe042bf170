/*
 * Groups twenty int constants, attrIdSet1 to attrIdSet20. Their values rise with the number in the
 * name, even though they are declared out of order. Because javac inlines them, users see a
 * changed value only after they are recompiled.
 */
package app.resources2;

public final class ColorIds {

    public static final int attrIdSet13 = 0x7F0E0013;
    public static final int attrIdSet10 = 0x7F0E0010;
    public static final int attrIdSet4 = 0x7F0E0005;
    public static final int attrIdSet14 = 0x7F0E0015;
    public static final int attrIdSet11 = 0x7F0E0011;

    public static final int attrIdSet9 = 0x7F0E000F;
    public static final int attrIdSet19 = 0x7F0E001B;

    public static final int attrIdSet2 = 0x7F0E0002;

    public static final int attrIdSet8 = 0x7F0E000E;

    public static final int attrIdSet3 = 0x7F0E0003;
    public static final int attrIdSet6 = 0x7F0E000C;
    public static final int attrIdSet15 = 0x7F0E0016;
    /**
     * Breaks the close run of values: 0x7F0E0161, against 0x7F0E001B for attrIdSet19.
     */
    public static final int attrIdSet20 = 0x7F0E0161;

    public static final int attrIdSet5 = 0x7F0E000B;
    public static final int attrIdSet7 = 0x7F0E000D;

    public static final int attrIdSet12 = 0x7F0E0012;
    public static final int attrIdSet1 = 0x7F0E0000;

    public static final int attrIdSet16 = 0x7F0E0017;
    public static final int attrIdSet17 = 0x7F0E0018;
    public static final int attrIdSet18 = 0x7F0E0019;
}

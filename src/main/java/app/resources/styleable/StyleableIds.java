/*
 * Groups int arrays of ids with small int constants, and no method here reads them. The scalar
 * fields range from 0 to 6, and two pairs share a value: attrIdSet3 and attrIdSet6 are both 0, and
 * attrIdSet4 and attrIdSet7 are both 1. Scalars are constant variables that javac inlines into
 * their users. Array fields are not inlined.
 */
package app.resources.styleable;

public final class StyleableIds {
    public static final int[] attrIdSet1 = {
        0x010101A5, 0x0101031F, 0x01010647, 0x7F040032,
        0x7F04025E
    };
    public static final int attrIdSet10 = 4;
    public static final int attrIdSet4 = 1;
    public static final int attrIdSet11 = 5;

    public static final int[] attrIdSet2 = {
        0x7F04025D, 0x7F0403FC
    };

    public static final int attrIdSet9 = 3;
    public static final int attrIdSet8 = 2;
    public static final int attrIdSet3 = 0;
    public static final int attrIdSet6 = 0;
    public static final int attrIdSet7 = 1;

    public static final int[] attrIdSet5 = {
        0x010100B3, 0x7F040269, 0x7F04026A, 0x7F04026B, 0x7F04029C, 0x7F0402A6, 0x7F0402A7
    };
    public static final int[] attrIdSet13 = {
        0x7F0401E5, 0x7F0401E6, 0x7F0401E7, 0x7F0401E8, 0x7F0401E9, 0x7F0401EA, 0x7F0401EB
    };
    public static final int[] attrIdSet14 = {
        0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F0401E3, 0x7F0401EC, 0x7F0401ED, 0x7F0401EE, 0x7F0404C7
    };

    /**
     * At twelve ids this is the longest array, and the shortest arrays here hold two.
     */
    public static final int[] attrIdSet15 = {
        0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B,
        0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] attrIdSet16 = {
        0x010101A5, 0x01010514
    };

    public static final int attrIdSet12 = 6;
}

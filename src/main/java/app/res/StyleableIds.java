/*
 * Holds a fixed array of thirteen attribute identifiers and one index constant per array position,
 * attr0Index through attr12Index, each equal to its position, so attrIds[attr10Index] reads the
 * eleventh entry. Reordering the array means updating the matching constants.
 */
package app.res;

public final class StyleableIds {
    public static final int[] attrIds = {16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
    public static final int attr0Index = 0;
    public static final int attr10Index = 10;
    public static final int attr11Index = 11;
    public static final int attr12Index = 12;
    public static final int attr1Index = 1;
    public static final int attr2Index = 2;
    public static final int attr3Index = 3;
    public static final int attr4Index = 4;
    public static final int attr5Index = 5;
    public static final int attr6Index = 6;
    public static final int attr7Index = 7;
    public static final int attr8Index = 8;
    public static final int attr9Index = 9;
}

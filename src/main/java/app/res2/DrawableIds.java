/*
 * Declares fourteen distinct int constants that share the upper bits 0x7f0701; their low byte runs
 * from 0xa7 to 0xb5, with 0xb0 left unused.
 */
package app.res2;

public final class DrawableIds {
    /**
     * Name numbering ignores value order: this first constant is 0x7f0701b4, while drawableId14
     * holds the smallest value, 0x7f0701a7.
     */
    public static final int drawableId01 = 0x7f0701b4;
    public static final int drawableId02 = 0x7f0701b1;
    public static final int drawableId03 = 0x7f0701aa;
    public static final int drawableId04 = 0x7f0701b5;
    public static final int drawableId05 = 0x7f0701b2;
    public static final int drawableId06 = 0x7f0701af;
    public static final int drawableId07 = 0x7f0701a8;
    public static final int drawableId08 = 0x7f0701ae;
    public static final int drawableId09 = 0x7f0701a9;
    public static final int drawableId10 = 0x7f0701ac;
    public static final int drawableId11 = 0x7f0701ab;
    public static final int drawableId12 = 0x7f0701ad;
    public static final int drawableId13 = 0x7f0701b3;
    public static final int drawableId14 = 0x7f0701a7;
}

/*
 * Declares ninety-five distinct int constants, viewId01 to viewId95, that share the upper bits
 * 0x7f0b and differ in the low 16 bits, which range from 0x0042 to 0x0467. The number in a name
 * says nothing about its value: viewId01 is 0x7f0b02e2, while viewId06 is the much smaller
 * 0x7f0b00f8. As static final fields with literal initializers, they are compile-time constants
 * that javac copies into the classes that use them.
 */
package app.res2;

/**
 * The class is final and holds only static fields, so callers read a value as ViewIds.viewId01
 * without creating an instance.
 */
public final class ViewIds {
    public static final int viewId01 = 0x7f0b02e2;
    public static final int viewId02 = 0x7f0b0412;
    public static final int viewId03 = 0x7f0b02e4;
    public static final int viewId04 = 0x7f0b0327;
    public static final int viewId05 = 0x7f0b0424;
    public static final int viewId06 = 0x7f0b00f8;
    public static final int viewId07 = 0x7f0b02d3;
    public static final int viewId08 = 0x7f0b033f;
    public static final int viewId09 = 0x7f0b02d1;
    public static final int viewId10 = 0x7f0b0464;
    public static final int viewId11 = 0x7f0b0338;
    public static final int viewId12 = 0x7f0b0312;
    public static final int viewId13 = 0x7f0b00b8;
    public static final int viewId14 = 0x7f0b0339;
    public static final int viewId15 = 0x7f0b02df;
    public static final int viewId16 = 0x7f0b032a;
    /**
     * One low run, 0x7f0b004e through 0x7f0b0052, is spread over viewId49, viewId57, this field,
     * viewId65 and viewId59, so neighbouring values can sit far apart in the list.
     */
    public static final int viewId17 = 0x7f0b0050;
    /**
     * The values 0x7f0b02d1 to 0x7f0b02e6 form an unbroken run of 22 ids but are scattered across
     * names such as viewId09, viewId19 and this one, so treating them as a group needs a range
     * check on the value, not on the name.
     */
    public static final int viewId18 = 0x7f0b02d8;
    public static final int viewId19 = 0x7f0b02d2;
    public static final int viewId20 = 0x7f0b014a;
    public static final int viewId21 = 0x7f0b0417;
    public static final int viewId22 = 0x7f0b02d5;
    public static final int viewId23 = 0x7f0b0403;
    public static final int viewId24 = 0x7f0b040f;
    public static final int viewId25 = 0x7f0b033a;
    public static final int viewId26 = 0x7f0b03ec;
    public static final int viewId27 = 0x7f0b02e6;
    public static final int viewId28 = 0x7f0b038d;
    public static final int viewId29 = 0x7f0b00ef;
    public static final int viewId30 = 0x7f0b0411;
    /**
     * The run 0x7f0b03eb to 0x7f0b03f0 belongs to viewId86, viewId26, this field, viewId32,
     * viewId68 and viewId48, in that value order.
     */
    public static final int viewId31 = 0x7f0b03ed;
    public static final int viewId32 = 0x7f0b03ee;
    public static final int viewId33 = 0x7f0b0395;
    public static final int viewId34 = 0x7f0b0463;
    public static final int viewId35 = 0x7f0b0427;
    public static final int viewId36 = 0x7f0b02de;
    public static final int viewId37 = 0x7f0b0425;
    public static final int viewId38 = 0x7f0b0426;
    public static final int viewId39 = 0x7f0b006d;
    public static final int viewId40 = 0x7f0b0421;
    public static final int viewId41 = 0x7f0b0341;
    public static final int viewId42 = 0x7f0b02a9;
    public static final int viewId43 = 0x7f0b0443;
    public static final int viewId44 = 0x7f0b02d4;
    public static final int viewId45 = 0x7f0b0369;
    public static final int viewId46 = 0x7f0b0423;
    public static final int viewId47 = 0x7f0b02da;
    public static final int viewId48 = 0x7f0b03f0;
    public static final int viewId49 = 0x7f0b004e;
    public static final int viewId50 = 0x7f0b0055;
    public static final int viewId51 = 0x7f0b02e3;
    public static final int viewId52 = 0x7f0b0340;
    public static final int viewId53 = 0x7f0b03c3;
    public static final int viewId54 = 0x7f0b0337;
    /**
     * This is the largest value in the class, 0x7f0b0467.
     */
    public static final int viewId55 = 0x7f0b0467;
    public static final int viewId56 = 0x7f0b0419;
    public static final int viewId57 = 0x7f0b004f;
    public static final int viewId58 = 0x7f0b0410;
    public static final int viewId59 = 0x7f0b0052;
    public static final int viewId60 = 0x7f0b034d;
    public static final int viewId61 = 0x7f0b02d6;
    public static final int viewId62 = 0x7f0b015e;
    public static final int viewId63 = 0x7f0b02ab;
    public static final int viewId64 = 0x7f0b02d9;
    public static final int viewId65 = 0x7f0b0051;
    public static final int viewId66 = 0x7f0b02d7;
    public static final int viewId67 = 0x7f0b0329;
    public static final int viewId68 = 0x7f0b03ef;
    public static final int viewId69 = 0x7f0b0418;
    public static final int viewId70 = 0x7f0b033c;
    public static final int viewId71 = 0x7f0b040c;
    public static final int viewId72 = 0x7f0b03a6;
    public static final int viewId73 = 0x7f0b02dd;
    public static final int viewId74 = 0x7f0b034c;
    public static final int viewId75 = 0x7f0b02e0;
    public static final int viewId76 = 0x7f0b0306;
    public static final int viewId77 = 0x7f0b033d;
    public static final int viewId78 = 0x7f0b02dc;
    public static final int viewId79 = 0x7f0b0415;
    public static final int viewId80 = 0x7f0b0054;
    public static final int viewId81 = 0x7f0b02e1;
    public static final int viewId82 = 0x7f0b00f0;
    public static final int viewId83 = 0x7f0b0458;
    /**
     * This is the smallest value, 0x7f0b0042, the lower end of the range shared by every field.
     */
    public static final int viewId84 = 0x7f0b0042;
    public static final int viewId85 = 0x7f0b0336;
    public static final int viewId86 = 0x7f0b03eb;
    public static final int viewId87 = 0x7f0b02db;
    public static final int viewId88 = 0x7f0b0416;
    /**
     * Here adjacent names also hold adjacent values: viewId89 is 0x7f0b0196 and viewId90 is
     * 0x7f0b0197.
     */
    public static final int viewId89 = 0x7f0b0196;
    public static final int viewId90 = 0x7f0b0197;
    public static final int viewId91 = 0x7f0b02e5;
    public static final int viewId92 = 0x7f0b033b;
    public static final int viewId93 = 0x7f0b03f4;
    public static final int viewId94 = 0x7f0b0235;
    /**
     * The final field is not the largest value either, so a new field can be appended after it
     * regardless of numeric order, as long as its value matches none above.
     */
    public static final int viewId95 = 0x7f0b039a;
}

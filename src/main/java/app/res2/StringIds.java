/*
 * Declares int constants whose name suffix is the low three hex digits of the value, so
 * stringId09f holds 0x7f0e009f and every value starts with 0x7f0e0. The values run from 0x7f0e0079
 * to 0x7f0e0123 but skip slots such as 0x7f0e00a1 and 0x7f0e0121, and declaration order has
 * nothing to do with numeric order. Each field is static final with a literal initializer, so
 * javac treats it as a compile-time constant and copies the number into any class that uses it.
 * Changing a value therefore means recompiling those classes.
 */
package app.res2;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers reach the
 * constants through the class name without creating an instance.
 */
public final class StringIds {
    /**
     * The first declaration is not the smallest value. At 0x7f0e009f it sits well above
     * stringId079, which is declared near the end, so code must not assume the field order sorts
     * the ids.
     */
    public static final int stringId09f = 0x7f0e009f;
    public static final int stringId0cb = 0x7f0e00cb;
    public static final int stringId0fd = 0x7f0e00fd;
    public static final int stringId0e2 = 0x7f0e00e2;
    /**
     * A gap sits just below this value: stringId0a0 is 0x7f0e00a0 and this field is 0x7f0e00a2,
     * with no constant at 0x7f0e00a1. Stepping from one id to the next by adding one can therefore
     * land on a value that none of these fields holds.
     */
    public static final int stringId0a2 = 0x7f0e00a2;
    public static final int stringId0a7 = 0x7f0e00a7;
    public static final int stringId0d3 = 0x7f0e00d3;
    public static final int stringId085 = 0x7f0e0085;
    public static final int stringId109 = 0x7f0e0109;
    /**
     * Slot 0x7f0e0105 has no constant, so this 0x7f0e0106 follows 0x7f0e0104 with one value
     * skipped.
     */
    public static final int stringId106 = 0x7f0e0106;
    public static final int stringId0fa = 0x7f0e00fa;
    public static final int stringId090 = 0x7f0e0090;
    public static final int stringId0b2 = 0x7f0e00b2;
    public static final int stringId10b = 0x7f0e010b;
    public static final int stringId103 = 0x7f0e0103;
    public static final int stringId08e = 0x7f0e008e;
    public static final int stringId0fb = 0x7f0e00fb;
    public static final int stringId108 = 0x7f0e0108;
    public static final int stringId0da = 0x7f0e00da;
    /**
     * When adding a constant, keep the suffix and the hex value in step, as here, where 114
     * matches 0x7f0e0114. A mismatch would break the rule every other field follows and make the
     * name point readers at the wrong value.
     */
    public static final int stringId114 = 0x7f0e0114;
    public static final int stringId0ac = 0x7f0e00ac;
    public static final int stringId0a6 = 0x7f0e00a6;
    public static final int stringId107 = 0x7f0e0107;
    public static final int stringId082 = 0x7f0e0082;
    public static final int stringId112 = 0x7f0e0112;
    public static final int stringId0ad = 0x7f0e00ad;
    public static final int stringId09c = 0x7f0e009c;
    public static final int stringId0a9 = 0x7f0e00a9;
    public static final int stringId0fe = 0x7f0e00fe;
    public static final int stringId10e = 0x7f0e010e;
    public static final int stringId07c = 0x7f0e007c;
    public static final int stringId095 = 0x7f0e0095;
    public static final int stringId0e8 = 0x7f0e00e8;
    public static final int stringId0de = 0x7f0e00de;
    public static final int stringId08f = 0x7f0e008f;
    public static final int stringId086 = 0x7f0e0086;
    public static final int stringId104 = 0x7f0e0104;
    public static final int stringId0ce = 0x7f0e00ce;
    /**
     * Every value is positive as a signed int because the top byte 0x7f leaves the sign bit clear,
     * so ordinary int comparison orders these values the same way unsigned comparison would.
     */
    public static final int stringId117 = 0x7f0e0117;
    public static final int stringId113 = 0x7f0e0113;
    public static final int stringId0f8 = 0x7f0e00f8;
    public static final int stringId0e7 = 0x7f0e00e7;
    public static final int stringId100 = 0x7f0e0100;
    public static final int stringId0f2 = 0x7f0e00f2;
    public static final int stringId092 = 0x7f0e0092;
    public static final int stringId0c5 = 0x7f0e00c5;
    public static final int stringId0c7 = 0x7f0e00c7;
    public static final int stringId0ff = 0x7f0e00ff;
    public static final int stringId115 = 0x7f0e0115;
    public static final int stringId0ae = 0x7f0e00ae;
    /**
     * Each suffix appears once, so no two fields share a value, and callers can use them together
     * as case labels in one switch without a duplicate-label error.
     */
    public static final int stringId0bf = 0x7f0e00bf;
    public static final int stringId0fc = 0x7f0e00fc;
    public static final int stringId0a4 = 0x7f0e00a4;
    public static final int stringId0b9 = 0x7f0e00b9;
    public static final int stringId083 = 0x7f0e0083;
    public static final int stringId0ec = 0x7f0e00ec;
    public static final int stringId0ca = 0x7f0e00ca;
    public static final int stringId0c0 = 0x7f0e00c0;
    public static final int stringId0c1 = 0x7f0e00c1;
    public static final int stringId0ba = 0x7f0e00ba;
    public static final int stringId0dc = 0x7f0e00dc;
    public static final int stringId0d9 = 0x7f0e00d9;
    public static final int stringId0d6 = 0x7f0e00d6;
    public static final int stringId09b = 0x7f0e009b;
    public static final int stringId0d4 = 0x7f0e00d4;
    public static final int stringId0d5 = 0x7f0e00d5;
    public static final int stringId081 = 0x7f0e0081;
    public static final int stringId0ea = 0x7f0e00ea;
    public static final int stringId10f = 0x7f0e010f;
    public static final int stringId0d1 = 0x7f0e00d1;
    public static final int stringId0b4 = 0x7f0e00b4;
    /**
     * At the top of the range, 0x7f0e0120, 0x7f0e0122 and 0x7f0e0123 are declared but 0x7f0e0121
     * is not.
     */
    public static final int stringId120 = 0x7f0e0120;
    public static final int stringId08b = 0x7f0e008b;
    public static final int stringId0d7 = 0x7f0e00d7;
    public static final int stringId116 = 0x7f0e0116;
    public static final int stringId0e1 = 0x7f0e00e1;
    public static final int stringId091 = 0x7f0e0091;
    public static final int stringId0b8 = 0x7f0e00b8;
    public static final int stringId0f0 = 0x7f0e00f0;
    public static final int stringId0d2 = 0x7f0e00d2;
    public static final int stringId097 = 0x7f0e0097;
    public static final int stringId0c3 = 0x7f0e00c3;
    public static final int stringId07a = 0x7f0e007a;
    public static final int stringId118 = 0x7f0e0118;
    public static final int stringId0e5 = 0x7f0e00e5;
    public static final int stringId080 = 0x7f0e0080;
    public static final int stringId0a0 = 0x7f0e00a0;
    public static final int stringId0b3 = 0x7f0e00b3;
    public static final int stringId0bd = 0x7f0e00bd;
    public static final int stringId102 = 0x7f0e0102;
    public static final int stringId0ab = 0x7f0e00ab;
    public static final int stringId0db = 0x7f0e00db;
    public static final int stringId0d0 = 0x7f0e00d0;
    public static final int stringId110 = 0x7f0e0110;
    public static final int stringId0f3 = 0x7f0e00f3;
    public static final int stringId07b = 0x7f0e007b;
    public static final int stringId0c8 = 0x7f0e00c8;
    public static final int stringId07e = 0x7f0e007e;
    public static final int stringId0b7 = 0x7f0e00b7;
    public static final int stringId0f4 = 0x7f0e00f4;
    public static final int stringId0e6 = 0x7f0e00e6;
    /**
     * The six suffixes 119 through 11e have no constant, so this 0x7f0e011f directly follows
     * 0x7f0e0118 among the declared values.
     */
    public static final int stringId11f = 0x7f0e011f;
    public static final int stringId093 = 0x7f0e0093;
    public static final int stringId087 = 0x7f0e0087;
    public static final int stringId08c = 0x7f0e008c;
    public static final int stringId096 = 0x7f0e0096;
    public static final int stringId0e9 = 0x7f0e00e9;
    public static final int stringId0f9 = 0x7f0e00f9;
    public static final int stringId07d = 0x7f0e007d;
    public static final int stringId0ef = 0x7f0e00ef;
    public static final int stringId094 = 0x7f0e0094;
    public static final int stringId0a8 = 0x7f0e00a8;
    public static final int stringId0c2 = 0x7f0e00c2;
    public static final int stringId0cf = 0x7f0e00cf;
    public static final int stringId0b0 = 0x7f0e00b0;
    public static final int stringId0c6 = 0x7f0e00c6;
    public static final int stringId122 = 0x7f0e0122;
    public static final int stringId10a = 0x7f0e010a;
    public static final int stringId10c = 0x7f0e010c;
    public static final int stringId0f7 = 0x7f0e00f7;
    public static final int stringId0bc = 0x7f0e00bc;
    public static final int stringId09a = 0x7f0e009a;
    public static final int stringId0b6 = 0x7f0e00b6;
    public static final int stringId0ed = 0x7f0e00ed;
    public static final int stringId0e0 = 0x7f0e00e0;
    public static final int stringId101 = 0x7f0e0101;
    public static final int stringId09d = 0x7f0e009d;
    public static final int stringId0a5 = 0x7f0e00a5;
    public static final int stringId111 = 0x7f0e0111;
    public static final int stringId0b1 = 0x7f0e00b1;
    public static final int stringId0e4 = 0x7f0e00e4;
    public static final int stringId0f5 = 0x7f0e00f5;
    public static final int stringId099 = 0x7f0e0099;
    public static final int stringId0e3 = 0x7f0e00e3;
    public static final int stringId0cc = 0x7f0e00cc;
    public static final int stringId0df = 0x7f0e00df;
    public static final int stringId07f = 0x7f0e007f;
    /**
     * This is the largest value. With stringId079 as the smallest, the span is 0x123 minus 0x079,
     * which is 0xaa, giving 171 slots counting both ends; that is more than the fields declared
     * here, so some slots stay empty.
     */
    public static final int stringId123 = 0x7f0e0123;
    public static final int stringId09e = 0x7f0e009e;
    public static final int stringId0ee = 0x7f0e00ee;
    public static final int stringId084 = 0x7f0e0084;
    public static final int stringId0f6 = 0x7f0e00f6;
    public static final int stringId0d8 = 0x7f0e00d8;
    /**
     * This is the smallest value in the class, 0x7f0e0079, and no suffix below 079 appears.
     */
    public static final int stringId079 = 0x7f0e0079;
    public static final int stringId0eb = 0x7f0e00eb;
    public static final int stringId0aa = 0x7f0e00aa;
    public static final int stringId0be = 0x7f0e00be;
    public static final int stringId10d = 0x7f0e010d;
    public static final int stringId098 = 0x7f0e0098;
    public static final int stringId0cd = 0x7f0e00cd;
    public static final int stringId088 = 0x7f0e0088;
    public static final int stringId089 = 0x7f0e0089;
    public static final int stringId0a3 = 0x7f0e00a3;
    public static final int stringId0af = 0x7f0e00af;
    public static final int stringId0c4 = 0x7f0e00c4;
    public static final int stringId08a = 0x7f0e008a;
    /**
     * The last declaration, 0x7f0e00bb, is neither the largest nor the smallest value, so
     * appending new fields here does not require keeping any sort order.
     */
    public static final int stringId0bb = 0x7f0e00bb;
}

/*
 * Holds public constants and nothing else: one block of small int values from 0 to 66, then a
 * block of int arrays whose elements fall into two numeric bands, one between 16.84 and 16.85
 * million and one between 2.1309 and 2.1310 billion. The class declares no methods, so other code
 * reads these members directly by qualified name. No member refers to another. Each array that
 * mixes both bands lists the lower band first, and the arrays traced below keep ascending order,
 * so a caller can search them with Arrays.binarySearch.
 */
package app.resources;

/**
 * Final and made only of static members, so it acts as a namespace; since no constructor is
 * declared, Java supplies a public no-argument one, but an instance carries no data because every
 * field is static.
 */
public final class ResourceIds2 {
    /**
     * The int fields from here down to indexValue276 are constant variables, so Java inlines their
     * values into each class that reads them: changing a number here leaves already compiled
     * readers on the old value until they are rebuilt, and reading one does not run this class's
     * static initializer.
     */
    public static final int indexValue46 = 19;
    /**
     * indexValue47 holds 66, the largest scalar in the class; a value this size addresses an
     * element only in an array of at least 67 entries, and on any shorter array it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int indexValue47 = 66;
    public static final int indexValue48 = 9;
    /**
     * Despite the attrIdSet prefix, attrIdSet38 is a plain int holding 2, not an array; scalars
     * and arrays share this prefix, so the declared type, not the name, shows which one a reader
     * gets.
     */
    public static final int attrIdSet38 = 2;
    /**
     * indexValue49 holds 2, the same as attrIdSet38 above; Java lets two constants share a value,
     * but two such constants cannot both label cases of one switch, because duplicate case labels
     * fail to compile.
     */
    public static final int indexValue49 = 2;
    public static final int attrIdSet79 = 5;
    public static final int indexValue50 = 5;
    public static final int indexValue51 = 36;
    public static final int indexValue52 = 6;
    /**
     * indexValue26 holds 27, as do indexValue70 and indexValue214 further down, so comparing a
     * value against these fields with == cannot tell which of the three it came from.
     */
    public static final int indexValue26 = 27;
    public static final int indexValue53 = 3;
    public static final int attrIdSet40 = 4;
    public static final int indexValue54 = 15;
    public static final int indexValue55 = 2;
    public static final int indexValue56 = 34;
    public static final int indexValue57 = 5;
    /**
     * indexValue0 holds 13, not 0, and indexValue1 through indexValue6 further down hold 14
     * through 19; the digits in a name do not give its value, so code must read the field rather
     * than compute a number from its name.
     */
    public static final int indexValue0 = 13;
    public static final int indexValue58 = 1;
    public static final int indexValue59 = 4;
    public static final int indexValue60 = 18;
    public static final int indexValue61 = 6;
    public static final int indexValue62 = 12;
    public static final int attrIdSet56 = 8;
    public static final int attrIdSet109 = 1;
    public static final int indexValue63 = 15;
    public static final int indexValue64 = 21;
    public static final int indexValue65 = 10;
    /**
     * attrIdSet135 holds 0, the smallest scalar value; used as a position it picks the first
     * element of a non-empty array, and it still throws on the two empty arrays attrIdSet4 and
     * attrIdSet17.
     */
    public static final int attrIdSet135 = 0;
    public static final int indexValue66 = 2;
    public static final int indexValue67 = 4;
    public static final int indexValue68 = 13;
    public static final int indexValue69 = 14;
    public static final int indexValue70 = 27;
    /**
     * attrIdSet87 holds 20, as does attrIdSet68; these two carry the highest value among the
     * attrIdSet-named scalars, all of which lie between 0 and 20.
     */
    public static final int attrIdSet87 = 20;
    public static final int indexValue71 = 9;
    public static final int attrIdSet118 = 1;
    public static final int attrIdSet50 = 2;
    public static final int attrIdSet44 = 8;
    public static final int indexValue72 = 6;
    public static final int indexValue73 = 17;
    public static final int indexValue74 = 1;
    public static final int attrIdSet51 = 3;
    public static final int indexValue75 = 3;
    public static final int indexValue76 = 4;
    public static final int indexValue77 = 46;
    public static final int attrIdSet35 = 11;
    public static final int indexValue78 = 3;
    public static final int attrIdSet112 = 0;
    public static final int attrIdSet28 = 4;
    public static final int indexValue79 = 8;
    public static final int indexValue80 = 39;
    public static final int indexValue32 = 33;
    public static final int indexValue18 = 23;
    public static final int indexValue81 = 3;
    public static final int attrIdSet14 = 0;
    /**
     * indexValue82 holds 48, one of the few scalars above 45; with indexValue85 at 49 and
     * indexValue237 at 50, consecutive values sit in fields declared far apart, so declaration
     * order says nothing about numeric order.
     */
    public static final int indexValue82 = 48;
    public static final int attrIdSet82 = 8;
    public static final int indexValue83 = 25;
    public static final int indexValue84 = 1;
    public static final int indexValue85 = 49;
    public static final int indexValue86 = 30;
    public static final int indexValue87 = 2;
    public static final int attrIdSet117 = 0;
    public static final int attrIdSet91 = 1;
    public static final int indexValue88 = 45;
    public static final int indexValue89 = 34;
    public static final int indexValue90 = 8;
    /**
     * indexValue91 is one of many fields holding 0; since the value is shared, code that receives
     * a 0 cannot recover which field produced it.
     */
    public static final int indexValue91 = 0;
    public static final int indexValue31 = 32;
    public static final int indexValue92 = 1;
    /**
     * indexValue93 holds 63; together with indexValue138 (61), indexValue142 (62), indexValue269
     * (64), indexValue105 (65) and indexValue47 (66), it forms the top run of scalar values.
     */
    public static final int indexValue93 = 63;
    public static final int indexValue94 = 9;
    public static final int indexValue95 = 23;
    public static final int indexValue96 = 3;
    public static final int attrIdSet25 = 1;
    public static final int attrIdSet74 = 0;
    public static final int attrIdSet76 = 2;
    public static final int attrIdSet119 = 2;
    public static final int attrIdSet52 = 4;
    public static final int attrIdSet68 = 20;
    public static final int indexValue97 = 0;
    public static final int indexValue98 = 10;
    public static final int indexValue99 = 1;
    public static final int indexValue100 = 10;
    public static final int indexValue101 = 12;
    public static final int attrIdSet42 = 6;
    public static final int indexValue102 = 2;
    public static final int indexValue103 = 8;
    public static final int indexValue104 = 2;
    public static final int attrIdSet62 = 14;
    /**
     * indexValue105 holds 65, the second-largest scalar after indexValue47.
     */
    public static final int indexValue105 = 65;
    public static final int indexValue106 = 0;
    public static final int indexValue107 = 0;
    public static final int indexValue108 = 23;
    public static final int indexValue38 = 37;
    public static final int indexValue109 = 31;
    public static final int attrIdSet78 = 4;
    public static final int indexValue110 = 41;
    public static final int indexValue111 = 6;
    public static final int indexValue112 = 43;
    public static final int indexValue113 = 2;
    public static final int attrIdSet63 = 15;
    public static final int indexValue114 = 44;
    public static final int indexValue115 = 25;
    public static final int indexValue116 = 9;
    public static final int indexValue117 = 0;
    public static final int indexValue118 = 17;
    public static final int indexValue119 = 18;
    public static final int indexValue17 = 22;
    public static final int indexValue120 = 0;
    public static final int indexValue6 = 19;
    public static final int indexValue3 = 16;
    public static final int indexValue121 = 2;
    public static final int attrIdSet34 = 10;
    public static final int indexValue122 = 8;
    public static final int indexValue123 = 53;
    public static final int indexValue1 = 14;
    public static final int indexValue2 = 15;
    public static final int indexValue124 = 1;
    public static final int indexValue125 = 14;
    public static final int indexValue126 = 9;
    public static final int indexValue127 = 17;
    public static final int indexValue34 = 35;
    public static final int indexValue128 = 11;
    public static final int indexValue129 = 1;
    public static final int indexValue130 = 6;
    public static final int indexValue131 = 0;
    public static final int attrIdSet85 = 11;
    public static final int attrIdSet58 = 10;
    public static final int indexValue132 = 1;
    public static final int indexValue133 = 10;
    public static final int indexValue134 = 0;
    public static final int indexValue4 = 17;
    public static final int indexValue135 = 6;
    public static final int indexValue136 = 8;
    public static final int indexValue23 = 26;
    public static final int indexValue137 = 16;
    public static final int attrIdSet24 = 0;
    /**
     * indexValue138 holds 61, the lowest of the values 61 to 66, each held by a single field in
     * this block.
     */
    public static final int indexValue138 = 61;
    public static final int indexValue139 = 7;
    public static final int attrIdSet61 = 13;
    public static final int indexValue140 = 5;
    public static final int indexValue141 = 19;
    public static final int indexValue142 = 62;
    public static final int indexValue143 = 29;
    public static final int attrIdSet86 = 12;
    public static final int indexValue144 = 12;
    public static final int indexValue145 = 1;
    public static final int attrIdSet30 = 6;
    public static final int indexValue146 = 14;
    public static final int indexValue147 = 0;
    public static final int indexValue148 = 5;
    public static final int indexValue149 = 13;
    public static final int indexValue150 = 8;
    public static final int indexValue151 = 33;
    public static final int indexValue152 = 11;
    public static final int indexValue153 = 55;
    public static final int indexValue154 = 56;
    public static final int indexValue29 = 30;
    public static final int indexValue155 = 7;
    public static final int indexValue156 = 14;
    public static final int attrIdSet39 = 3;
    public static final int indexValue157 = 7;
    public static final int indexValue158 = 12;
    public static final int attrIdSet57 = 9;
    public static final int attrIdSet136 = 1;
    public static final int indexValue159 = 1;
    public static final int indexValue160 = 13;
    public static final int indexValue161 = 54;
    public static final int indexValue162 = 4;
    public static final int indexValue163 = 24;
    public static final int indexValue164 = 19;
    public static final int attrIdSet66 = 18;
    public static final int indexValue165 = 7;
    public static final int indexValue166 = 1;
    public static final int indexValue167 = 6;
    public static final int indexValue168 = 7;
    public static final int attrIdSet49 = 1;
    public static final int indexValue169 = 26;
    public static final int indexValue16 = 21;
    public static final int indexValue170 = 16;
    public static final int attrIdSet84 = 10;
    public static final int indexValue171 = 5;
    public static final int indexValue172 = 10;
    public static final int indexValue173 = 3;
    public static final int indexValue174 = 9;
    public static final int indexValue175 = 4;
    public static final int indexValue176 = 25;
    public static final int indexValue177 = 0;
    public static final int indexValue178 = 3;
    public static final int indexValue179 = 59;
    public static final int indexValue180 = 22;
    public static final int attrIdSet77 = 3;
    public static final int indexValue181 = 31;
    public static final int attrIdSet60 = 12;
    /**
     * indexValue45 holds 0 even though indexValue42, indexValue43 and indexValue44 further down
     * are int arrays; sharing a prefix does not mean sharing a type.
     */
    public static final int indexValue45 = 0;
    public static final int indexValue182 = 51;
    public static final int indexValue183 = 2;
    public static final int indexValue30 = 31;
    public static final int attrIdSet26 = 2;
    public static final int indexValue184 = 8;
    public static final int attrIdSet15 = 1;
    public static final int indexValue185 = 2;
    public static final int indexValue186 = 15;
    public static final int attrIdSet29 = 5;
    public static final int indexValue33 = 34;
    public static final int indexValue187 = 20;
    public static final int indexValue188 = 1;
    public static final int indexValue189 = 26;
    public static final int attrIdSet92 = 2;
    public static final int indexValue41 = 41;
    public static final int indexValue190 = 6;
    public static final int attrIdSet27 = 3;
    public static final int indexValue191 = 10;
    public static final int indexValue192 = 32;
    public static final int indexValue193 = 4;
    public static final int indexValue194 = 11;
    public static final int indexValue195 = 42;
    public static final int indexValue196 = 4;
    public static final int indexValue197 = 9;
    public static final int attrIdSet83 = 9;
    public static final int attrIdSet54 = 6;
    public static final int attrIdSet75 = 1;
    public static final int indexValue198 = 21;
    public static final int indexValue199 = 9;
    public static final int attrIdSet108 = 0;
    public static final int indexValue200 = 23;
    public static final int indexValue201 = 9;
    public static final int indexValue202 = 1;
    public static final int indexValue203 = 30;
    public static final int indexValue204 = 38;
    public static final int indexValue205 = 2;
    public static final int indexValue206 = 37;
    public static final int indexValue207 = 5;
    public static final int attrIdSet90 = 0;
    public static final int indexValue208 = 20;
    public static final int indexValue209 = 35;
    public static final int indexValue210 = 20;
    public static final int attrIdSet65 = 17;
    public static final int indexValue211 = 21;
    public static final int indexValue212 = 7;
    public static final int attrIdSet33 = 9;
    public static final int attrIdSet59 = 11;
    public static final int indexValue213 = 0;
    public static final int indexValue39 = 39;
    public static final int indexValue214 = 27;
    public static final int indexValue215 = 33;
    public static final int indexValue22 = 25;
    public static final int indexValue216 = 0;
    public static final int indexValue217 = 12;
    public static final int indexValue218 = 7;
    public static final int indexValue219 = 5;
    public static final int attrIdSet43 = 7;
    public static final int indexValue220 = 1;
    public static final int indexValue221 = 60;
    public static final int indexValue222 = 7;
    public static final int indexValue223 = 3;
    public static final int indexValue224 = 2;
    public static final int indexValue225 = 18;
    public static final int indexValue226 = 4;
    public static final int indexValue227 = 7;
    public static final int indexValue228 = 14;
    public static final int attrIdSet55 = 7;
    public static final int indexValue229 = 52;
    public static final int indexValue230 = 3;
    public static final int indexValue231 = 40;
    public static final int indexValue28 = 29;
    public static final int attrIdSet88 = 1;
    public static final int attrIdSet32 = 8;
    public static final int indexValue27 = 28;
    public static final int attrIdSet80 = 6;
    public static final int indexValue232 = 1;
    /**
     * indexValue21 holds 24, and indexValue248 and indexValue253 hold 24 as well; neighbours in
     * name order, such as indexValue22 at 25, are not declared next to it.
     */
    public static final int indexValue21 = 24;
    public static final int indexValue233 = 0;
    public static final int indexValue234 = 2;
    public static final int indexValue235 = 32;
    public static final int indexValue236 = 28;
    public static final int indexValue237 = 50;
    public static final int indexValue238 = 0;
    public static final int indexValue239 = 8;
    public static final int indexValue240 = 11;
    public static final int indexValue241 = 6;
    public static final int indexValue242 = 7;
    public static final int indexValue243 = 21;
    public static final int indexValue244 = 0;
    public static final int indexValue245 = 15;
    public static final int indexValue246 = 47;
    public static final int attrIdSet37 = 1;
    public static final int indexValue247 = 0;
    public static final int indexValue248 = 24;
    public static final int indexValue40 = 40;
    public static final int indexValue249 = 2;
    public static final int indexValue250 = 2;
    public static final int indexValue251 = 8;
    public static final int indexValue5 = 18;
    public static final int indexValue252 = 16;
    public static final int indexValue253 = 24;
    public static final int indexValue254 = 3;
    public static final int indexValue35 = 36;
    public static final int indexValue255 = 6;
    public static final int indexValue256 = 8;
    public static final int indexValue257 = 9;
    public static final int indexValue258 = 4;
    public static final int indexValue259 = 0;
    public static final int indexValue260 = 1;
    /**
     * attrIdSet48 holds 0, as do attrIdSet14, attrIdSet24, attrIdSet74 and several other
     * attrIdSet-named scalars.
     */
    public static final int attrIdSet48 = 0;
    public static final int indexValue261 = 16;
    public static final int attrIdSet67 = 19;
    public static final int indexValue262 = 22;
    public static final int indexValue263 = 0;
    public static final int indexValue264 = 4;
    public static final int indexValue265 = 19;
    public static final int indexValue266 = 0;
    public static final int indexValue267 = 22;
    public static final int attrIdSet31 = 7;
    public static final int indexValue268 = 0;
    public static final int attrIdSet81 = 7;
    public static final int attrIdSet16 = 2;
    public static final int indexValue269 = 64;
    public static final int indexValue270 = 3;
    public static final int indexValue271 = 5;
    public static final int attrIdSet41 = 5;
    public static final int indexValue272 = 4;
    public static final int attrIdSet53 = 5;
    public static final int indexValue273 = 1;
    public static final int indexValue274 = 5;
    public static final int indexValue275 = 13;
    public static final int attrIdSet64 = 16;
    /**
     * indexValue276 holds 20 and is the last scalar; every field after it is an int array, built
     * by the class's static initializer the first time the class is actively used, unlike the
     * inlined scalars above.
     */
    public static final int indexValue276 = 20;
    /**
     * attrIdSet1 has 29 elements, so positions 0 to 28 are valid; its values rise strictly, and
     * for example 2130968964 sits at position 12 here, after 2130968648, 2130968655, 2130968656,
     * the six values 2130968863 to 2130968868, 2130968907, 2130968929 and 2130968930.
     */
    public static final int[] attrIdSet1 = new int[]{2130968648, 2130968655, 2130968656, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968907, 2130968929, 2130968930, 2130968964, 2130969082, 2130969089, 2130969095, 2130969096, 2130969100, 2130969130, 2130969153, 2130969283, 2130969410, 2130969465, 2130969473, 2130969474, 2130969607, 2130969611, 2130969747, 2130969761};
    /**
     * attrIdSet2 has a single element, so only position 0 is valid; the same value 16842931 also
     * opens attrIdSet102, attrIdSet133 and attrIdSet171.
     */
    public static final int[] attrIdSet2 = new int[]{16842931};
    public static final int[] attrIdSet3 = new int[]{16843071};
    /**
     * attrIdSet4 has length 0: a for-each loop over it runs zero times and any index throws. It is
     * a different object from attrIdSet17, so attrIdSet4 == attrIdSet17 is false, while
     * Arrays.equals on the two returns true.
     */
    public static final int[] attrIdSet4 = new int[0];
    /**
     * attrIdSet5 shares its first two values with attrIdSet1 but holds 2130968798 at position 2
     * where attrIdSet1 holds 2130968656, so positions agree between the two arrays only at 0 and
     * 1.
     */
    public static final int[] attrIdSet5 = new int[]{2130968648, 2130968655, 2130968798, 2130969082, 2130969611, 2130969761};
    public static final int[] attrIdSet6 = new int[]{2130968990, 2130969136};
    public static final int[] attrIdSet7 = new int[]{16842994, 2130968712, 2130968715, 2130969272, 2130969273, 2130969405, 2130969540, 2130969546};
    /**
     * attrIdSet8 and attrIdSet191 hold the same six values but are separate arrays. final fixes
     * only the field's reference, and elements can still be assigned: a write to one array is seen
     * by every reader of that array but not by the other, so code reading these fields must not
     * write into them.
     */
    public static final int[] attrIdSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at position 1 in attrIdSet9, at position 0 in attrIdSet10, and is the only
     * element of attrIdSet192; a position taken from one of these arrays does not carry over to
     * another.
     */
    public static final int[] attrIdSet9 = new int[]{16842960, 16843161};
    public static final int[] attrIdSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] attrIdSet11 = new int[]{16842964, 16843919, 16844096, 2130968964, 2130968991, 2130969262, 2130969263, 2130969597};
    public static final int[] attrIdSet12 = new int[]{2130969588, 2130969589, 2130969593, 2130969594};
    /**
     * attrIdSet13 holds the three consecutive values 2130969258, 2130969259 and 2130969260.
     */
    public static final int[] attrIdSet13 = new int[]{2130969258, 2130969259, 2130969260};
    public static final int[] attrIdSet17 = new int[0];
    /**
     * attrIdSet138 is declared between attrIdSet13 and attrIdSet19, so suffix numbers do not
     * follow declaration order; each array is built only from literals, so the textual order in
     * which the static initializer runs does not change any array's contents.
     */
    public static final int[] attrIdSet138 = new int[]{16843033, 2130969578, 2130969744, 2130969745};
    public static final int[] attrIdSet19 = new int[]{16843074, 2130969740, 2130969741, 2130969742};
    public static final int[] attrIdSet20 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] attrIdSet21 = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968968, 2130969024, 2130969060, 2130969069, 2130969186, 2130969265, 2130969657, 2130969712};
    /**
     * attrIdSet22 keeps ascending order but jumps from 2130968591 (position 14) to 2130968593
     * (position 15), so Arrays.binarySearch for 2130968592 returns -16, that is minus the
     * insertion point 15, minus 1; that value is present in attrIdSet160.
     */
    public static final int[] attrIdSet22 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968619, 2130968621, 2130968622, 2130968623, 2130968624, 2130968641, 2130968685, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968717, 2130968718, 2130968744, 2130968755, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968836, 2130968838, 2130968849, 2130968878, 2130968926, 2130968927, 2130968928, 2130968932, 2130968937, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 2130969095, 2130969124, 2130969268, 2130969269, 2130969270, 2130969271, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969436, 2130969437, 2130969438, 2130969464, 2130969466, 2130969481, 2130969483, 2130969484, 2130969485, 2130969512, 2130969515, 2130969516, 2130969517, 2130969566, 2130969567, 2130969622, 2130969680, 2130969682, 2130969683, 2130969684, 2130969686, 2130969687, 2130969688, 2130969689, 2130969700, 2130969701, 2130969767, 2130969768, 2130969770, 2130969771, 2130969807, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830};
    public static final int[] attrIdSet23 = new int[]{2130968649, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969097, 2130969098, 2130969336, 2130969417, 2130969805, 2130969806};
    public static final int[] attrIdSet36 = new int[]{16843065, 2130969087, 2130969131, 2130969349, 2130969533, 2130969535, 2130969779, 2130969782, 2130969787};
    public static final int[] attrIdSet45 = new int[]{2130968657, 2130968964, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969090, 2130969344, 2130969409, 2130969429, 2130969431, 2130969432, 2130969495};
    public static final int[] attrIdSet46 = new int[]{16843072, 2130969147};
    public static final int[] attrIdSet47 = new int[]{16843039, 16843040, 16843840, 2130968657, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969075, 2130969288, 2130969289, 2130969290, 2130969429, 2130969431, 2130969432, 2130969435, 2130969521, 2130969529};
    /**
     * attrIdSet69 has a single element; only position 0 is valid.
     */
    public static final int[] attrIdSet69 = new int[]{2130968625};
    public static final int[] attrIdSet70 = new int[]{2130969480, 2130969532};
    public static final int[] attrIdSet71 = new int[]{16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
    public static final int[] attrIdSet72 = new int[]{16843016, 2130968741, 2130968742, 2130968743};
    /**
     * attrIdSet73 has 42 elements, positions 0 to 41: seven lower-band values from 16842804 to
     * 16843237, then 35 upper-band values from 2130968747 to 2130969717, all ascending.
     */
    public static final int[] attrIdSet73 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968752, 2130968753, 2130968756, 2130968757, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968771, 2130968772, 2130968773, 2130968775, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968978, 2130969088, 2130969101, 2130969105, 2130969498, 2130969521, 2130969529, 2130969537, 2130969702, 2130969717};
    /**
     * indexValue42 is an int array despite the indexValue prefix; its values 2130969518 and
     * 2130969548 also appear in attrIdSet145, at positions 4 and 6 here and at 1 and 2 there.
     */
    public static final int[] indexValue42 = new int[]{2130968746, 2130968767, 2130968768, 2130968769, 2130969518, 2130969547, 2130969548};
    public static final int[] indexValue43 = new int[]{2130969132, 2130969134, 2130969135};
    public static final int[] indexValue44 = new int[]{2130968787, 2130968790};
    /**
     * 2130969319 sits at position 1 of attrIdSet89 and is the only element of attrIdSet177.
     */
    public static final int[] attrIdSet89 = new int[]{2130968788, 2130969319, 2130969519};
    public static final int[] attrIdSet93 = new int[]{2130968802, 2130968803, 2130968804, 2130968876, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969007, 2130969071, 2130969339, 2130969506, 2130969508, 2130969598, 2130969747, 2130969749, 2130969750, 2130969757, 2130969760, 2130969766};
    public static final int[] attrIdSet94 = new int[]{2130969196, 2130969197};
    public static final int[] attrIdSet95 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969182};
    public static final int[] attrIdSet96 = new int[]{16843015, 2130968709, 2130968719, 2130968720};
    /**
     * attrIdSet97, attrIdSet98 and attrIdSet100 overlap heavily but are not identical; each has to
     * be searched on its own rather than through another's positions.
     */
    public static final int[] attrIdSet97 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668, 2130968740, 2130968858, 2130968859, 2130968944, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969078, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969261, 2130969399, 2130969400, 2130969444, 2130969451, 2130969457, 2130969475, 2130969476, 2130969477, 2130969790, 2130969792, 2130969794, 2130969812};
    public static final int[] attrIdSet98 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968666, 2130968667, 2130968668, 2130968740, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968855, 2130968858, 2130968859, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969078, 2130969190, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969257, 2130969261};
    public static final int[] attrIdSet99 = new int[]{2130968861, 2130969456};
    /**
     * attrIdSet100 contains most of attrIdSet97's run from 2130969198 upward but skips 2130969216
     * and 2130969239, so every value after the first gap sits at a lower position than in
     * attrIdSet97.
     */
    public static final int[] attrIdSet100 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668, 2130968740, 2130968854, 2130968858, 2130968859, 2130968924, 2130968944, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969078, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969261, 2130969399, 2130969400, 2130969444, 2130969451, 2130969457, 2130969477, 2130969792, 2130969794};
    public static final int[] attrIdSet101 = new int[]{2130969181, 2130969596};
    /**
     * attrIdSet102 opens with 16842931, the only element of attrIdSet2, followed by six upper-band
     * values.
     */
    public static final int[] attrIdSet102 = new int[]{16842931, 2130969193, 2130969194, 2130969195, 2130969244, 2130969254, 2130969255};
    public static final int[] attrIdSet103 = new int[]{2130968639, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968908, 2130968909, 2130968910, 2130969346};
    public static final int[] attrIdSet104 = new int[]{2130968637, 2130968638, 2130968665, 2130968810, 2130968949, 2130969074, 2130969565, 2130969725};
    /**
     * attrIdSet105 holds only 2130968964, which sits at position 1 of attrIdSet106 and position 12
     * of attrIdSet1; the same value has a different position in each array that contains it.
     */
    public static final int[] attrIdSet105 = new int[]{2130968964};
    public static final int[] attrIdSet106 = new int[]{2130968801, 2130968964, 2130969001, 2130969088, 2130969537, 2130969541};
    public static final int[] attrIdSet107 = new int[]{2130968670, 2130968671};
    public static final int[] attrIdSet110 = new int[]{16842766, 2130968657, 2130968658, 2130968684, 2130968964, 2130968978, 2130969015, 2130969016, 2130969088, 2130969099, 2130969338, 2130969471, 2130969498, 2130969521, 2130969529, 2130969537, 2130969802};
    /**
     * attrIdSet139 holds 2130968670 alone, which is also the first of attrIdSet107's two values,
     * so position 0 agrees between them and position 1 exists only in attrIdSet107.
     */
    public static final int[] attrIdSet139 = new int[]{2130968670};
    public static final int[] attrIdSet140 = new int[]{2130969164, 2130969266};
    public static final int[] attrIdSet114 = new int[]{2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
    public static final int[] attrIdSet115 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969068, 2130969069, 2130969070, 2130969799};
    public static final int[] attrIdSet116 = new int[]{16843017, 16843264, 2130969072};
    /**
     * 16842961 sits at position 2 of attrIdSet120 but at position 1 of the following attrIdSet121,
     * which lacks 16842960.
     */
    public static final int[] attrIdSet120 = new int[]{16842755, 16842960, 16842961};
    public static final int[] attrIdSet121 = new int[]{16842755, 16842961};
    public static final int[] attrIdSet122 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdSet123 = new int[]{16843173, 16844052};
    public static final int[] attrIdSet124 = new int[]{2130968628, 2130968681, 2130968703, 2130968877, 2130968898, 2130969125, 2130969126, 2130969127, 2130969128, 2130969427, 2130969500, 2130969501, 2130969503, 2130969814};
    public static final int[] attrIdSet125 = new int[]{2130969288, 2130969289, 2130969290, 2130969429, 2130969431, 2130969432, 2130969435};
    public static final int[] attrIdSet126 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968900, 2130969073, 2130969399, 2130969401, 2130969790, 2130969792, 2130969794};
    /**
     * attrIdSet127 and attrIdSet129 each have 21 elements and match at positions 0 to 15; from
     * position 16 on, attrIdSet127 holds 2130969816 to 2130969820 while attrIdSet129 holds
     * 2130969815 to 2130969819, so 2130969816 sits at 16 here and at 17 there.
     */
    public static final int[] attrIdSet127 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968900, 2130969073, 2130969399, 2130969401, 2130969792, 2130969794, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820};
    public static final int[] attrIdSet128 = new int[]{2130968900, 2130968944, 2130969073, 2130969179, 2130969401, 2130969444, 2130969446, 2130969447, 2130969448, 2130969449, 2130969549, 2130969792};
    public static final int[] attrIdSet129 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968900, 2130969073, 2130969399, 2130969401, 2130969792, 2130969794, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819};
    public static final int[] attrIdSet130 = new int[]{2130969073, 2130969401, 2130969402, 2130969403, 2130969419, 2130969421, 2130969422, 2130969796, 2130969797, 2130969798, 2130969809, 2130969810, 2130969811};
    public static final int[] attrIdSet131 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968666, 2130968667, 2130968668, 2130968740, 2130968858, 2130968859, 2130969078, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969256, 2130969261, 2130969337, 2130969341, 2130969348, 2130969352};
    public static final int[] attrIdSet132 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968930, 2130968935, 2130969342, 2130969536};
    public static final int[] attrIdSet133 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdSet134 = new int[]{2130969129, 2130969133};
    /**
     * attrIdSet137 holds two consecutive lower-band values, so only positions 0 and 1 are valid.
     */
    public static final int[] attrIdSet137 = new int[]{16843436, 16843437};
    public static final int[] attrIdSet141 = new int[]{2130968650, 2130968651, 2130968652, 2130968653};
    public static final int[] attrIdSet142 = new int[]{2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296};
    public static final int[] attrIdSet143 = new int[]{16843296, 16843916, 2130969542, 2130969543, 2130969544, 2130969545};
    public static final int[] attrIdSet144 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968885, 2130968964, 2130969100, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969498, 2130969521, 2130969529, 2130969599, 2130969600, 2130969765};
    public static final int[] attrIdSet145 = new int[]{2130968745, 2130969518, 2130969548};
    public static final int[] attrIdSet146 = new int[]{16843277, 2130968914, 2130968915, 2130968916, 2130968917, 2130969415, 2130969482, 2130969831, 2130969832, 2130969833};
    public static final int[] attrIdSet147 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969145, 2130969157, 2130969158, 2130969165, 2130969166, 2130969170};
    public static final int[] attrIdSet148 = new int[]{16843237, 2130968724, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130969498, 2130969521, 2130969529, 2130969590, 2130969599, 2130969600};
    public static final int[] attrIdSet149 = new int[]{16843015, 2130968709, 2130968711, 2130968713, 2130968714, 2130968719, 2130968739, 2130968754, 2130968980, 2130968986, 2130969803};
    public static final int[] attrIdSet150 = new int[]{2130969591, 2130969592};
    public static final int[] attrIdSet151 = new int[]{2130968931, 2130968933, 2130968934, 2130968936, 2130969187};
    public static final int[] attrIdSet152 = new int[]{2130968719, 2130969803};
    /**
     * attrIdSet153 holds the pair 2130969521 and 2130969529, which also appear side by side in
     * larger arrays such as attrIdSet110, attrIdSet171 and attrIdSet200.
     */
    public static final int[] attrIdSet153 = new int[]{2130969521, 2130969529};
    public static final int[] attrIdSet154 = new int[]{2130969728, 2130969729, 2130969730, 2130969783, 2130969784, 2130969785};
    /**
     * attrIdSet155 and attrIdSet156 agree at positions 1 and 2 and differ only at position 0:
     * 16843958 here, 16842804 in attrIdSet156.
     */
    public static final int[] attrIdSet155 = new int[]{16843958, 16844159, 2130969265};
    public static final int[] attrIdSet156 = new int[]{16842804, 16844159, 2130969265};
    public static final int[] attrIdSet157 = new int[]{2130968789, 2130969180};
    public static final int[] attrIdSet158 = new int[]{2130969284, 2130969286, 2130969409, 2130969608, 2130969748};
    public static final int[] attrIdSet159 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * attrIdSet160 holds 2130968592 at position 13, just after its 13 lower-band values; this is
     * the value that attrIdSet22 skips.
     */
    public static final int[] attrIdSet160 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968627, 2130968862, 2130968938, 2130968939, 2130968940, 2130969106, 2130969107, 2130969114, 2130969116, 2130969117, 2130969118, 2130969142, 2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969418, 2130969534, 2130969612, 2130969613, 2130969614, 2130969718, 2130969719, 2130969762, 2130969763, 2130969764, 2130969773};
    public static final int[] attrIdSet161 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969176, 2130969178, 2130969470, 2130969601};
    public static final int[] attrIdSet162 = new int[]{2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
    public static final int[] attrIdSet163 = new int[]{2130968630, 2130968631, 2130968944, 2130969398, 2130969400, 2130969444, 2130969475, 2130969476, 2130969477, 2130969792};
    public static final int[] attrIdSet164 = new int[]{2130969420, 2130969423};
    public static final int[] attrIdSet165 = new int[]{2130968634, 2130968899, 2130969190, 2130969359, 2130969399, 2130969538};
    public static final int[] attrIdSet166 = new int[]{2130968918, 2130969191};
    public static final int[] attrIdSet167 = new int[]{2130969654, 2130969655, 2130969656};
    public static final int[] attrIdSet168 = new int[]{16843093, 16843097, 16843173, 2130969287, 2130969521};
    public static final int[] attrIdSet169 = new int[]{2130968657, 2130968964, 2130969143, 2130969144, 2130969149, 2130969150, 2130969154, 2130969155, 2130969156, 2130969168, 2130969169, 2130969170, 2130969185, 2130969343};
    public static final int[] attrIdSet170 = new int[]{2130969081, 2130969152, 2130969345, 2130969429, 2130969435};
    public static final int[] attrIdSet171 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968687, 2130968933, 2130968934, 2130968955, 2130968964, 2130969081, 2130969144, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969167, 2130969170, 2130969171, 2130969343, 2130969521, 2130969529, 2130969602, 2130969603, 2130969604, 2130969605, 2130969774};
    public static final int[] attrIdSet172 = new int[]{2130968786, 2130969652};
    public static final int[] attrIdSet173 = new int[]{2130968640, 2130968941, 2130968942, 2130968943, 2130969264, 2130969333, 2130969340, 2130969404, 2130969413, 2130969425, 2130969499, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969775, 2130969776, 2130969777};
    public static final int[] attrIdSet174 = new int[]{16843126, 16843465, 2130969426};
    public static final int[] attrIdSet175 = new int[]{2130969587};
    /**
     * attrIdSet176 mixes two lower-band values with three upper-band ones; its 2130969232 also
     * appears inside the long runs of attrIdSet97 and attrIdSet100.
     */
    public static final int[] attrIdSet176 = new int[]{16842972, 16843551, 2130969232, 2130969399, 2130969812};
    public static final int[] attrIdSet177 = new int[]{2130969319};
    public static final int[] attrIdSet178 = new int[]{2130969350, 2130969804};
    public static final int[] attrIdSet179 = new int[]{2130969428, 2130969434};
    public static final int[] attrIdSet180 = new int[]{16842948, 16842987, 16842993, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969192, 2130969497, 2130969554, 2130969579};
    public static final int[] attrIdSet181 = new int[]{2130969137};
    public static final int[] attrIdSet182 = new int[]{2130968677};
    public static final int[] attrIdSet183 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968791, 2130968852, 2130968920, 2130969076, 2130969119, 2130969189, 2130969478, 2130969479, 2130969510, 2130969511, 2130969606, 2130969618, 2130969813};
    public static final int[] attrIdSet184 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
    public static final int[] attrIdSet185 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969521, 2130969529, 2130969599, 2130969600};
    public static final int[] attrIdSet186 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969079, 2130969080, 2130969183, 2130969184, 2130969726, 2130969727, 2130969731, 2130969732, 2130969733, 2130969737, 2130969738, 2130969739, 2130969743, 2130969779, 2130969780, 2130969781, 2130969786};
    public static final int[] attrIdSet187 = new int[]{2130969551, 2130969552, 2130969553};
    public static final int[] attrIdSet188 = new int[]{16843039, 2130968613, 2130968632, 2130968654, 2130968657, 2130968658, 2130968964, 2130969334, 2130969521, 2130969529};
    public static final int[] attrIdSet189 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969465};
    public static final int[] attrIdSet190 = new int[]{16842960, 2130968860};
    /**
     * attrIdSet191 repeats attrIdSet8's contents in a separate array object; comparisons by
     * reference treat them as different, and Arrays.equals treats them as equal.
     */
    public static final int[] attrIdSet191 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdSet192 = new int[]{16843161};
    public static final int[] attrIdSet193 = new int[]{2130968921};
    public static final int[] attrIdSet194 = new int[]{16843044, 16843045, 16843074, 2130969539, 2130969572, 2130969620, 2130969621, 2130969623, 2130969734, 2130969735, 2130969736, 2130969778, 2130969788, 2130969789};
    /**
     * attrIdSet195 holds 2130969803, which is also the last value of attrIdSet149 and of
     * attrIdSet152.
     */
    public static final int[] attrIdSet195 = new int[]{2130969803};
    public static final int[] attrIdSet196 = new int[]{16842754, 16842994, 16843087};
    /**
     * attrIdSet197 has 26 elements: positions 0 to 21 hold 2130969624 through 2130969645 in a row,
     * then 2130969647, 2130969649, 2130969650 and 2130969651; a search for 2130969646 returns -23,
     * from insertion point 22.
     */
    public static final int[] attrIdSet197 = new int[]{2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969647, 2130969649, 2130969650, 2130969651};
    public static final int[] attrIdSet198 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969060, 2130969069, 2130969657, 2130969712};
    public static final int[] attrIdSet199 = new int[]{2130969707};
    public static final int[] attrIdSet200 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987, 2130968988, 2130968992, 2130969083, 2130969084, 2130969085, 2130969086, 2130969091, 2130969092, 2130969093, 2130969094, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969453, 2130969454, 2130969455, 2130969467, 2130969468, 2130969469, 2130969521, 2130969529, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969615, 2130969616, 2130969617};
    public static final int[] attrIdSet201 = new int[]{16842804, 2130968976, 2130968977};
    public static final int[] attrIdSet202 = new int[]{16842927, 16843072, 2130968710, 2130968799, 2130968800, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969283, 2130969285, 2130969335, 2130969343, 2130969407, 2130969408, 2130969465, 2130969607, 2130969609, 2130969610, 2130969747, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969758, 2130969759};
    public static final int[] attrIdSet203 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
    public static final int[] attrIdSet204 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969790};
    public static final int[] attrIdSet205 = new int[]{16842960, 2130968647, 2130968856, 2130968857, 2130968959, 2130969191, 2130969396, 2130969444, 2130969580, 2130969791, 2130969793};
    public static final int[] attrIdSet206 = new int[]{2130968860, 2130969491, 2130969492, 2130969493, 2130969494};
    /**
     * attrIdSet207 opens with 16842752, the lowest value among the arrays traced here, followed by
     * one more lower-band value and three upper-band values.
     */
    public static final int[] attrIdSet207 = new int[]{16842752, 16842970, 2130969430, 2130969433, 2130969724};
    public static final int[] attrIdSet208 = new int[]{16842964, 2130968657, 2130968658};
    /**
     * attrIdSet209 holds only 16842948, the value that opens attrIdSet97, attrIdSet98,
     * attrIdSet100, attrIdSet131 and attrIdSet180 and sits at position 1 of attrIdSet132.
     */
    public static final int[] attrIdSet209 = new int[]{16842948};
    /**
     * attrIdSet210 is the last member and holds three lower-band values; its first, 16842960, also
     * opens attrIdSet190 and attrIdSet205.
     */
    public static final int[] attrIdSet210 = new int[]{16842960, 16842994, 16842995};
}

/*
 * Groups fifty-three distinct int constants so that callers can refer to them by name instead of
 * by literal value. Every value lies between 2131100400 and 2131100535, but the numeric suffix in
 * each name does not follow value order, so neither can be inferred from the other. Each is a
 * compile-time constant, so its value is copied into every class that reads it, and those classes
 * must be recompiled after a change; the constants can also serve as switch case labels.
 */
package app.res2;

/**
 * The class is final and declares no constructor, so it cannot be extended but still gets a
 * default public constructor; its instances carry no state.
 */
public final class ResourceIdsPrimary {

	/**
	 * All values in this class are distinct; a switch that used two equal constants as case labels
	 * would not compile.
	 */
	public static final int primaryResId01 = 2131100501;
	public static final int primaryResId02 = 2131100504;
	public static final int primaryResId03 = 2131100521;
	public static final int primaryResId04 = 2131100435;
	public static final int primaryResId05 = 2131100461;
	public static final int primaryResId06 = 2131100459;
	public static final int primaryResId07 = 2131100529;
	public static final int primaryResId08 = 2131100519;
	public static final int primaryResId09 = 2131100430;
	public static final int primaryResId10 = 2131100530;
	public static final int primaryResId11 = 2131100495;
	public static final int primaryResId12 = 2131100525;
	public static final int primaryResId13 = 2131100413;
	public static final int primaryResId14 = 2131100476;
	public static final int primaryResId15 = 2131100460;
	public static final int primaryResId16 = 2131100438;
	public static final int primaryResId17 = 2131100464;
	public static final int primaryResId18 = 2131100533;
	public static final int primaryResId19 = 2131100517;
	public static final int primaryResId20 = 2131100432;
	public static final int primaryResId21 = 2131100488;
	public static final int primaryResId22 = 2131100427;
	public static final int primaryResId23 = 2131100454;
	public static final int primaryResId24 = 2131100463;
	public static final int primaryResId25 = 2131100479;
	public static final int primaryResId26 = 2131100402;
	public static final int primaryResId27 = 2131100426;
	public static final int primaryResId28 = 2131100503;
	public static final int primaryResId29 = 2131100528;
	public static final int primaryResId30 = 2131100406;
	public static final int primaryResId31 = 2131100419;
	public static final int primaryResId32 = 2131100468;
	public static final int primaryResId33 = 2131100442;
	public static final int primaryResId34 = 2131100457;
	public static final int primaryResId35 = 2131100477;
	public static final int primaryResId36 = 2131100416;
	public static final int primaryResId37 = 2131100469;
	public static final int primaryResId38 = 2131100524;
	public static final int primaryResId39 = 2131100487;
	public static final int primaryResId40 = 2131100496;
	public static final int primaryResId41 = 2131100518;
	public static final int primaryResId42 = 2131100486;
	public static final int primaryResId43 = 2131100423;
	public static final int primaryResId44 = 2131100497;
	public static final int primaryResId45 = 2131100433;
	/**
	 * This is the smallest value in the set; primaryResId52 holds the largest, 2131100535.
	 */
	public static final int primaryResId46 = 2131100400;
	public static final int primaryResId47 = 2131100527;
	public static final int primaryResId48 = 2131100480;
	public static final int primaryResId49 = 2131100443;
	public static final int primaryResId50 = 2131100445;
	public static final int primaryResId51 = 2131100510;
	public static final int primaryResId52 = 2131100535;
	/**
	 * This is the last constant; a new one needs a value not already used in this class.
	 */
	public static final int primaryResId53 = 2131100453;

}

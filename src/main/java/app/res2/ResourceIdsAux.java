/*
 * Two int constants that are inlined at compile time into every class that reads them.
 */
package app.res2;

public final class ResourceIdsAux {

	public static final int auxResId1 = 2130772008;
	public static final int auxResId2 = 2130772007;
}

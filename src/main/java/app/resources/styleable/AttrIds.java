/*
 * Holds a single int constant that no code in this class reads or changes.
 */
package app.resources.styleable;

public final class AttrIds {

    public static final int attrIdSet1 = 0x7F04012F;
}

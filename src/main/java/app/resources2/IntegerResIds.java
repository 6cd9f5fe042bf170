package app.resources2;

/**
 * Holds a single id whose type byte is 0x05, one resource type apart from the others in this
 * package.
 */
public final class IntegerResIds {

    public static final int attrIdSet1 = 0x7F050000;
}

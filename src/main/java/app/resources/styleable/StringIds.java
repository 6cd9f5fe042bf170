/*
 * Holds one int constant, which javac copies into each class that reads it.
 */
package app.resources.styleable;

public final class StringIds {

    public static final int attrIdSet1 = 0x7F1604CA;
}

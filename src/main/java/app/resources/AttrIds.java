/*
 * Holds four int constants, each equal to 2130772000 plus the numeric suffix of its name.
 */
package app.resources;

public final class AttrIds {

    public static final int attrIdSet4 = 2130772004;
    public static final int attrIdSet2 = 2130772002;
    public static final int attrIdSet3 = 2130772003;
    public static final int attrIdSet1 = 2130772001;
}

/*
 * Holds a package name, a name, an int and a flag, which are set once and read back through
 * package-level getters. The constructor's third argument is not kept.
 */
package com.google.android.gms.common.internal;

public final class OHbajF {
    private final String D;
    private final int A;
    private final String hM120PMKW;
    private final boolean oZw5d9g4ZD2I;

    public OHbajF(String packageName, String name, boolean unused, int version, boolean trusted) {
        this.hM120PMKW = packageName;
        this.D = name;
        this.A = version;
        this.oZw5d9g4ZD2I = trusted;
    }

    /**
     * Returns the second constructor argument, not the package name.
     */
    final String A() {
        return this.D;
    }

    final int D() {
        return this.A;
    }

    final String hM120PMKW() {
        return this.hM120PMKW;
    }

    final boolean oZw5d9g4ZD2I() {
        return this.oZw5d9g4ZD2I;
    }
}

/*
 * Declares an empty holder class with no members.
 */
package io.privonor.protection;

public final class ProtectionFlags {
}

/*
 * Declares an empty holder class with no members.
 */
package io.privonor.sdk;

public final class SdkPlaceholder {
}

/*
 * An empty public final class with no members or behaviour.
 */
package io.privonor.sdk;

public final class EmptyMarkerFour {
}

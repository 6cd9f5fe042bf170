/*
 * An empty package-private class with no members or behaviour.
 */
package io.privonor.protection;

class EmptyMarkerOne {
}

/*
 * Declares an empty internal class with no members, fields or behavior.
 */
package RalteVel

internal class PlaceholderHolder

/*
 * Declares an empty class with no members, state or behaviour.
 */
package help.ui

class EmptyHolder

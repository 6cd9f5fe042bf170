/*
 * Sealed root for the key objects that tag the help screen decorators.
 */
package help.ui

sealed class SingletonBase

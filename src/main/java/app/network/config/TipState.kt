/*
 * Sealed root for tip states, so subclasses stay in this package and module.
 */
package app.network.config

sealed class TipState

/*
 * Sealed exception base, so every subclass sits in this same package and module.
 */
package app.network.config

sealed class TipConfigException : Exception()

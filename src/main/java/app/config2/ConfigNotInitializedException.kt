/*
 * Shared single instance, thrown when cashbackConfig is read before it is set.
 */
package app.config2

object ConfigNotInitializedException : Exception("Gld app was not configured - make sure you request field that already initialized")

/*
 * Singleton NetworkState used when connected but monitoring is disabled through setEnabled(false).
 */
package app.network

object UnreachableState : NetworkState()

/*
 * Sealed root type for the singleton network states that NetworkMonitor publishes.
 */
package app.network

sealed class NetworkState

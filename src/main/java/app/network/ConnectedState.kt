/*
 * Singleton NetworkState published when a network is available and monitoring is enabled.
 */
package app.network

object ConnectedState : NetworkState()

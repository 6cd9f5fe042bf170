/*
 * Singleton NetworkState published when no network is currently available.
 */
package app.network

object DisconnectedState : NetworkState()

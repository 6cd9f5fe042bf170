/*
 * Callback that receives every ad state queued since the last delivery.
 */
package app.ads.rewarded

interface AdStateListener {

    fun onStatesChanged(states: List<AdState>)
}

/*
 * Creates a TwitchPlayerFragment only when the tip state is a TwitchStream with a non-empty stream
 * list; otherwise no plugin.
 */
package app.stream

import app.ads.rewarded.BaseVideoAdFragment
import app.ads.rewarded.TwitchPlayerFragment
import app.network.config.TipState
import app.network.config.TwitchStream

class StreamFragment : BaseStreamFragment() {
    companion object {}

    override fun createPlugin(state: TipState?): BaseVideoAdFragment? {
        if (state is TwitchStream) {
            val streams = state.streamsList
            if (!streams.isNullOrEmpty()) {
                // Receives the callback set at onCreate time; later changes arrive through the
                // base class setter.
                return TwitchPlayerFragment(callback)
            }
        }
        return null
    }
}

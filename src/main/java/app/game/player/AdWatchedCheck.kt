/*
 * Reports whether the ad counts as watched, passing the current event to the fragment's consumer
 * if so, else resuming.
 */
package app.game.player

import com.ixritec.common.network.models.games.GameEventDto
import prefs.ChestTimer

class AdWatchedCheck(
    private val dto: GameEventDto,
    private val fragment: GameBasePlayerFragment,
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        // showAd true yields false whatever the flag holds.
        val userWatchedAd = !dto.showAd && ChestTimer.isUserWatchedGameAd.get()

        return if (userWatchedAd) {
            fragment.currentEvent?.let(fragment.eventConsumer)
            true
        } else {
            fragment.resumeAction()
            false
        }
    }
}

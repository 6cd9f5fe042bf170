/*
 * Clears the stored ad-watched flag that AdWatchedCheck reads; the scope argument is unused.
 */
package app.game.player

import kotlinx.coroutines.CoroutineScope
import prefs.ChestTimer

class ResetAdWatchedFlag : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        ChestTimer.isUserWatchedGameAd.set(false)
    }
}

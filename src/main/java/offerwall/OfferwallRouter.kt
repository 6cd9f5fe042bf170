package offerwall

import hooks.OfferwallHooks
import offers.AdNetwork

/**
 * Connects the offerwall providers to the app: the consent flag, the mini games screen and the
 * titles under which each network is shown.
 */
object OfferwallRouter {
    /** Title of each network, as set by the last [show]. */
    var labels: Map<AdNetwork, String> = emptyMap()
        private set

    fun show(consentGiven: () -> Boolean, openMiniGames: () -> Unit, titles: Map<AdNetwork, String>) {
        OfferwallHooks.consentGiven = consentGiven
        OfferwallHooks.openMiniGames = openMiniGames
        labels = titles
    }
}

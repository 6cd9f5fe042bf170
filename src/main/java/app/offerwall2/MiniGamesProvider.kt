/*
 * Presents the in-app mini games as an offerwall source that is always ready. initialize reports
 * loaded and available immediately, and showOfferWall hands off to the
 * OfferwallHooks.openMiniGames hook. It needs no config, produces no intent and ignores resume.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import hooks.OfferwallHooks
import mediation.MediationAdapter
import offers.AdNetwork

class MiniGamesProvider : MediationAdapter() {

    override val network = AdNetwork.MINI_GAMES
    override fun supportsVideo() = false

    /**
     * Always true, so any config check treats this adapter as changed.
     */
    override fun isConfigChanged(config: Map<String, String?>?): Boolean = true

    override fun initialize(
        context: Activity,
        placement: String?,
        config: Map<String, String?>?
    ) {
        // Nothing needs setting up; start reports loaded and the mini games ready to open.
        notifyLoaded(true)
        notifyAvailable(true)
    }

    override fun onResume(activity: Activity?) {
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override val isAvailable: Boolean
        get() = true

    override fun showOfferWall(context: Activity): Boolean {
        OfferwallHooks.openMiniGames.invoke()
        return true
    }

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false
}

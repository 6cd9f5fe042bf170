package app.games.settings

import com.ixritec.common.gui.activities.GameActivity
import com.ixritec.common.gui.base.BaseOfferFragment
import com.ixritec.common.network.models.games.GamesMissionDto
import unnamed.BindingRoot

/**
 * Base of the mini-game screens hosted by [GameActivity]. It gates game actions behind rewarded
 * ads like other offer screens, and waits for an ad with the activity's loading dialog.
 */
abstract class GameFragment<VB : BindingRoot>(layoutId: Int) : BaseOfferFragment<VB>(layoutId, "") {

    /** The hosting activity, or null while detached. */
    val gameActivity: GameActivity?
        get() = activity as? GameActivity

    /** Opens the player for the mission. */
    fun openGame(mission: GamesMissionDto) {
        gameActivity?.openGamePlayer(mission)
    }

    override fun showAdThresholdDialog() {
        gameActivity?.showLoadingDialog()
    }

    override fun dismissAdThresholdDialog() {
        gameActivity?.dismissLoadingDialog()
    }
}

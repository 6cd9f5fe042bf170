/*
 * Turns app update states from a shared holder into an update popup for the attached activity. A
 * session-required state opens the popup, while an idle state navigates on and resets the holder.
 * resume reopens a popup that stopped showing and re-observes, release stops observing and
 * dismisses the popup, and clear drops the references.
 */
package app.ads.rewarded

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.dalnodor.UpdatePopup
import app.session2.AppUpdateState
import app.session2.AppUpdateStateHolder
import app.session2.IdleState
import app.session2.SessionRequiredAppUpdateState
import app.session2.UnknownState
import com.ixritec.common.gui.IxriTecApplication
import navigation.Navigator

class AdFlowController {

    private var activity: AppCompatActivity? = null

    private var state: AppUpdateState? = null

    private var onDismissListener: (() -> Unit)? = null

    private var intentLauncher: UpdatePopup? = null

    /**
     * Resetting to UnknownState keeps a later re-observation, as in resume, from delivering Idle
     * again and navigating twice.
     */
    private val stateObserver = Observer<AppUpdateState> { state ->
        this.state = state
        if (state is SessionRequiredAppUpdateState)
            launchIntent(state)
        else if (state is IdleState) {
            activity?.let {
                Navigator.navigate(it)
            }
            AppUpdateStateHolder.setState(UnknownState)
        }
    }

    fun attach(
        activity: AppCompatActivity,
        onDismissListener: () -> Unit
    ) {
        this.activity = activity
        this.onDismissListener = onDismissListener
        AppUpdateStateHolder.state.observe(activity, stateObserver)
    }

    /**
     * release needs activity to remove observers, so call it before clear.
     */
    fun clear() {
        activity = null
        onDismissListener = null
        intentLauncher = null
    }

    fun release() {
        activity?.let {
            AppUpdateStateHolder.state.removeObservers(it)
        }
        intentLauncher?.dismiss()
    }

    fun launchIntent(state: SessionRequiredAppUpdateState) {
        // Null when detached or when a popup is already showing, so a second popup is never
        // stacked.
        val activity = activity.takeIf { intentLauncher?.isShowing() != true }
        if (activity != null) {
            val uri = state.uri
            // The intent is null when there is no uri or no installed activity handles it.
            val intent = if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.takeIf {
                    val packageManager = IxriTecApplication.instance.packageManager
                    it.resolveActivity(packageManager) != null
                }
            }
            else null
            intentLauncher = UpdatePopup(
                    activity = activity,
                    intent = intent,
                    dismissListener = onDismissListener
            )
                .show()
        }
    }

    fun resume() {
        (state as? SessionRequiredAppUpdateState)?.takeIf {
            intentLauncher?.isShowing() == false
        }?.let(this::launchIntent)
        activity?.let {
            AppUpdateStateHolder.state.observe(it, stateObserver)
        }
    }
}

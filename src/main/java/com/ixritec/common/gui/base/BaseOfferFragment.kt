/*
 * Base fragment that opens the offerwall and starts a rewarded ad, keeping an offer provider
 * manager and a UnityAdController tied to its lifecycle. Ad state changes reach handleStateChanges
 * through stateListener, which is registered in onStart and removed in onStop. handleStateChanges
 * either shows the skip dialog or, if the fragment is waiting, moves on to proceedToOffers.
 * proceedToOffers times the ad out, starts it, or sets waitingForAd and shows a loading dialog.
 * waitingForAd is the shared flag that lets READY_TO_SHOW or the 30-second timeout end the wait,
 * whichever comes first.
 */
package com.ixritec.common.gui.base

import app.ui.buildFragmentDialog
import app.util.Analytics
import android.content.Context
import android.os.Handler
import androidx.navigation.fragment.NavHostFragment
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.FragmentActivity
import com.ixritec.common.network.models.withdrawal.WithdrawalNotReadyReason
import app.dialogs.showRetryDialogFragment
import logging.Logger
import mediation.MediationAdapter
import app.network.config.MessageFormatter
import app.network.config.MessageFormatter.getWithdrawalNotReadyMessage
import offers.OfferProviderManager
import app.offerwall.OfferwallsFragment
import app.ads.rewarded.AdState
import app.ads.rewarded.AdStateListener
import app.ads.rewarded.UnityAdController
import unnamed.BindingRoot
import java.util.concurrent.TimeUnit

abstract class BaseOfferFragment<VB : BindingRoot> protected constructor(
    private val layoutId: Int,
    name: String? = null,
) : ViewBindingFragment<VB>(layoutId, name), MediationAdapter.ProviderCallback {

    /**
     * Created in onAttach; before that it is null and each postDelayed call below is skipped.
     */
    protected var handler: Handler? = null
        private set
    /**
     * Resolved on first use, so OfferProviderManager.getInstance is not called until a lifecycle
     * or offer method needs it.
     */
    private val offerManagerLazy = lazy(OfferManagerProvider)
    /**
     * Built lazily because activity is only set once the fragment is attached; the cast throws if
     * the host is not a BaseActivity.
     */
    private val adManagerLazy = lazy { UnityAdController(activity as BaseActivity, getOfferManager()) }
    private val adManager: UnityAdController by adManagerLazy
    /**
     * True only while the loading dialog waits for an ad; whichever of READY_TO_SHOW or the
     * timeout clears it first, the other then does nothing.
     */
    private var waitingForAd = false
    private val stateListener = object : AdStateListener {
        override fun onStatesChanged(changedStates: List<AdState>) {
            launch {
                handleStateChanges(changedStates)
            }
        }
    }
    /**
     * 30 seconds gives 30000 ms, how long the loading dialog waits for an ad before giving up.
     */
    private val thresholdDelayMillis: Long = TimeUnit.SECONDS.toMillis(30L)
    /**
     * 5 seconds gives 5000 ms, how long the dialog stays up after an ad is skipped.
     */
    private val skippedDelayMillis: Long = TimeUnit.SECONDS.toMillis(5L)

    // Shows the waiting dialog and gives up on the ad if it is still not ready after the threshold delay
    private fun showWaitingForAdDialog() {
        (requireActivity() as? BaseActivity)?.launch {
            showAdThresholdDialog()
            handler?.postDelayed({
                // This check keeps the timeout from acting after READY_TO_SHOW has already ended
                // the wait.
                if (waitingForAd) {
                    waitingForAd = false
                    dismissAdThresholdDialog()
                    adManager.onWaitingTimeout()
                }
            }, thresholdDelayMillis)
        }
    }

    /**
     * Reuses the loading dialog as the skip notice and closes it after five seconds, whatever the
     * ad state is by then.
     */
    private fun showAdSkippedDialog() {
        showAdThresholdDialog()
        (requireActivity() as? BaseActivity)?.launch {
            handler?.postDelayed({
                dismissAdThresholdDialog()
            }, skippedDelayMillis)
        }
    }

    protected val isAdAvailable: Boolean
        get() {
            return adManager.isAdAvailable
        }

    fun showOfferwall() {
        Logger.log("start showing offerwall fragment")
        Analytics.logEvent("press_show_offerwalls")
        // A non-null result means the retry dialog was shown instead; its retry action calls this
        // method again.
        if (showRetryDialogFragment({ showOfferwall() }) != null) {
            Logger.log("cant show offerwall fragment - has no internet")
            return
        }

        // A cleared provider gets the fraud-alert withdrawal message and a button that opens
        // support, rather than the offerwall.
        if (getOfferManager().isProviderCleared) {
            Logger.log("cant show offerwall fragment - offer manager is disabled")
            buildFragmentDialog {
                setTitleRes(R.string.main_event_attention_title)
                setMessage(WithdrawalNotReadyReason.FRAUD_ALERT.getWithdrawalNotReadyMessage())
                setNegativeButton(R.string.support_send_message, SupportDialogClickListener(this@BaseOfferFragment))
            }.show()
            return
        } else {
            try {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.nav_offers)
            } catch (e: Exception) {
                // If there is no NavController or navigation throws, the offerwall replaces
                // R.id.container and goes on the back stack under OFFERWALLS, so back returns
                // here.
                parentFragmentManager.beginTransaction()
                    .apply {
                        replace(R.id.container, OfferwallsFragment.newInstance())
                        addToBackStack("OFFERWALLS")
                    }
                    .commit()
            }
        }
        // Logged after either navigation path, but not after the early returns.
        Analytics.logEvent("Show Offerwalls")
    }

    /**
     * States are handled in list order, so with waitingForAd true, a list of AD_SKIPPED then
     * READY_TO_SHOW shows the skip dialog, then dismisses it and proceeds.
     */
    protected open fun handleStateChanges(changedStates: List<AdState>) {
        for (state in changedStates) {
            if (state === AdState.AD_SKIPPED) {
                showAdSkippedDialog()
            } else if (state === AdState.READY_TO_SHOW && waitingForAd) {
                // Clearing the flag before anything else makes the still-pending timeout a no-op.
                waitingForAd = false
                dismissAdThresholdDialog()
                proceedToOffers()
            }
        }
    }

    /**
     * Checks run in order: if canShowAd is false the manager's timeout path runs at once, if an ad
     * is available it starts, otherwise the fragment waits for READY_TO_SHOW or the timeout.
     */
    protected fun proceedToOffers() {
        if (isAdsPending) {
            adManager.onWaitingTimeout()
        } else if (isAdAvailable) {
            adManager.startWatching()
        } else {
            waitingForAd = true
            showWaitingForAdDialog()
        }
    }

    override fun onProviderInitialized(provider: MediationAdapter, result: Boolean) {
        Logger.log("initialization one of provider(${provider.name}) done with success=$result")
        // Only a successful init on an attached fragment prepares and starts the provider;
        // exceptions from either call are caught and dropped.
        if (result && isAdded) {
            try {
                Logger.log("provider(${provider.name}) starts preparing")
                provider.prepare(requireActivity())
                provider.start(requireActivity())
            } catch (e: Exception) {
            }
        }
    }

    override fun onOfferwallAvailable(provider: MediationAdapter, success: Boolean) {
        Logger.log("provider(${provider.name}) has available offerwall")
    }

    override fun onContentReady(provider: MediationAdapter) {
        Logger.log("provider(${provider.name}) send onContentReady")
    }

    override fun onProviderUnavailable(provider: MediationAdapter, error: Boolean) {
    }

    /**
     * Open so subclasses can replace the dialog; nothing is shown when the host is not a
     * FragmentActivity.
     */
    open fun showAdThresholdDialog() {
        launch {
            (requireActivity() as? FragmentActivity)?.showLoadingDialog()
        }
    }

    open fun dismissAdThresholdDialog() {
        launch {
            (requireActivity() as? FragmentActivity)?.dismissLoadingDialog()
        }
    }

    protected val isAdsPending: Boolean
        get() {
            return !adManager.canShowAd()
        }

    protected fun getOfferManager(): OfferProviderManager = offerManagerLazy.value

    /**
     * Handler() binds to the looper of the thread that runs onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        handler = Handler()
    }

    override fun onDestroy() {
        getOfferManager().stopAll()
        super.onDestroy()
    }

    override fun onPause() {
        getOfferManager().onPause(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getOfferManager().onResume(requireActivity())
        getOfferManager().dismissTapjoyContent()
    }

    override fun onStart() {
        super.onStart()
        // Events are enabled and this fragment is added as the provider callback before the
        // manager's onStart runs.
        getOfferManager().forwardEvents = true
        getOfferManager().addCallbacks(this)
        adManager.addListener(stateListener)
        // While this fragment listens, the ad manager's own offer listener turns the video's
        // availability into its states; onStop switches it off.
        adManager.registerOfferListener()
        getOfferManager().onStart(requireActivity())
    }

    /**
     * Undoes each registration made in onStart, so no ad state or provider callback reaches the
     * fragment while it is stopped.
     */
    override fun onStop() {
        getOfferManager().onStop(requireActivity())
        adManager.removeListener(stateListener)
        adManager.unregisterOfferListener()
        getOfferManager().removeCallbacks(this)
        super.onStop()
    }

    override fun onPreInit() {
        super.onPreInit()
        // Reading adManager here creates it, so the host must already be a BaseActivity.
        observers.add(adManager)
    }
}

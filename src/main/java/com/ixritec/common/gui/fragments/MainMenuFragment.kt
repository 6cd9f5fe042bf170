/*
 * Runs the main menu screen: it fills the balance, progress bar and menu items from a UserSession,
 * wires the navigation clicks, can embed a stream player and plays a shine sweep over the offers
 * button. initViews loads userData from preferences and binds it, and onResume calls refreshInfo,
 * which starts the offer providers and asks ProfileManager for a new profile. onProfileDataChanged
 * takes a SignupResponse and either runs ProfileDataChangedCoroutine with filtered streams or
 * calls focusClickOpenStreamsCoroutine directly, which merges the data and binds again. Failures
 * go to handleProfileError; an expired session opens authorization with request code 10, and
 * onActivityResult handles its result.
 */
package com.ixritec.common.gui.fragments

import app.ads.rewarded.AdState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import api.ApiResponse
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.gui.base.BaseOfferFragment
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.gui.menu.MenuView
import app.network.config.MessageFormatter
import app.network.config.TipController
import app.ui.binding.MenuBinding
import app.dialogs.showFragmentAlert
import app.dialogs.showFragmentDialog
import app.dialogs.showFragmentResponseErrors
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import logging.logDebug
import navigation.onBackToMain
import app.network2.Network2
import prefs.Balance
import prefs.ChestTimer
import profile.ApiResult
import profile.ProfileManager
import profile.SignupResponse
import app.session.MainUserHelper
import app.session.UserSession
import app.config2.AppConfigStore
import app.stream.StreamFragment
import app.ui.buildFragmentDialog
import app.ui.isGone
import app.ui.updateVisibility
import app.util.getStringFormatted
import app.util.logEvent
import app.widget.WidgetManager

class MainMenuFragment : BaseOfferFragment<MenuBinding>(R.layout.menu_new) {
    /**
     * Makes startShineAnimation run at most once between onStart calls.
     */
    private var animationShown = false
    /**
     * Counts calls of the stream callback; it is tested modulo the stream's adFrequency to decide
     * when offers open.
     */
    internal var refreshCounter = 0
    /**
     * Keeps the child StreamFragment so that later bindMenu calls attach the callback without
     * adding another player.
     */
    private var streamFragment: StreamFragment? = null
    /**
     * Stays null until initViews reads it from preferences; bindMenu and
     * focusClickOpenStreamsCoroutine dereference it with !!, so they must not run before that.
     */
    private var userData: UserSession? = null
    /**
     * Holds the "to_screen" argument; it is cleared once a redirect has been navigated.
     */
    private var targetScreen: String? = null

    /**
     * The order matters: MainUserHelper first processes the response with the current userData,
     * then the menu is bound again, Balance gets the session, and only then are the pending and
     * info messages shown.
     */
    internal fun focusClickOpenStreamsCoroutine(profileData: SignupResponse, invoke: List<String>? = null) {
        MainUserHelper.processMainUserResponse(profileData, userData, invoke)
        MainUserHelper.showUserEvents(activity, userData!!)
        bindMenu()
        Balance.user.setUser(userData!!)
        showPendingMessage()
        showInfoMessage()
    }

    private fun bindMenu() {
        val menuView = binding.mainMenuView

        setupMainMenu(menuView)

        (binding.shine.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            val margin = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
            params.leftMargin = margin
            params.marginStart = margin
        }

        binding.userBalance.text = MessageFormatter.formatBalance(userData!!)
        binding.minSum.text = MessageFormatter.formatRemainingBalance(userData!!)

        binding.offersButton.text = MessageFormatter.formatOffersButton()

        // The maximum is minSum rounded up, so 4.2 gives 5; a null minSum gives ceil(0.1) = 1,
        // which keeps the maximum above zero.
        binding.progressBar.max = ceil(userData!!.minSum?.toDouble() ?: 0.1).toInt()
        // Throws if balance is null; the value from toCurrencyValue is cut to an Int, not rounded.
        binding.progressBar.progress = (MessageFormatter.toCurrencyValue(userData!!.balance!!, 1)).toInt()

        binding.progressBar.setOnClickListener { // Balance History
            findNavController().navigate(
                R.id.nav_history,
                Bundle().apply {
                    putString("TAG", "BALANCE_HISTORY")
                }
            )
        }

        // Inject Stream Video Here
        if (TipController.currentItem != null && streamFragment == null) {
            // The fragment manager restores children by tag, so the player is first looked up
            // under "STREAM"; a new one is added to playerContainer only when none exists.
            var existingStreamFragment: Fragment? = childFragmentManager.findFragmentByTag("STREAM")
            if (existingStreamFragment != null && existingStreamFragment is StreamFragment) {
                streamFragment = existingStreamFragment
            } else {
                val transaction = childFragmentManager.beginTransaction()
                val newStreamFragment = StreamFragment()
                existingStreamFragment = newStreamFragment
                streamFragment = newStreamFragment
                transaction.add(R.id.playerContainer, existingStreamFragment, "STREAM")
                transaction.commit()
            }
            if (existingStreamFragment is StreamFragment) {
                // Every invocation increments refreshCounter, and offers open only when an ad is
                // available and the counter is a multiple of adFrequency: with adFrequency 3, only
                // calls 3, 6, 9 and so on qualify; with adFrequency 0, takeIf yields null, the
                // check becomes false and offers never open.
                streamFragment?.callback = callback@{
                    refreshCounter++
                    val subItem = TipController.twitchStream
                    val isRefreshAvailable = subItem.adFrequency.takeIf { subItem.adFrequency != 0 }?.let { refreshCounter % it }?.equals(0) ?: false

                    if (!isAdAvailable || !isRefreshAvailable) {
                        return@callback
                    }

                    proceedToOffers()
                }
            }
        }

        // Setup runs only while forceUpdate is set and the button is gone; updateVisibility then
        // gets forceUpdate, which is true at this point.
        if ((AppConfigStore.forceUpdate) && binding.VideoButton.isGone()) {
            binding.VideoButton.isEnabled = isAdAvailable
            binding.VideoButton.isActivated = true
            binding.VideoButton.updateVisibility(AppConfigStore.forceUpdate)
            binding.VideoButton.setOnClickListener {
                // The button is disabled on click so proceedToOffers cannot be started twice;
                // handleStateChanges enables it again when an ad is ready to show.
                binding.VideoButton.isEnabled = false
                proceedToOffers()
            }
        }

        // The items are in MainActivity's drawer; under any other activity these lookups give null
        // and nothing changes.
        val cashbackItem = (activity as? MainActivity)?.findMenuItem(R.id.nav_cashback)
        val privacyItem = (activity as? MainActivity)?.findMenuItem(R.id.nav_privacy)
        val termsItem = (activity as? MainActivity)?.findMenuItem(R.id.nav_user_agreement)
        cashbackItem?.isVisible = AppConfigStore.hasCashback()
        // Privacy and terms both follow the same agreementAvailable flag, so they are shown or
        // hidden together.
        privacyItem?.isVisible = ChestTimer.agreementAvailable.getBoolean()
        termsItem?.isVisible = ChestTimer.agreementAvailable.getBoolean()
    }

    /**
     * Runs on every bind, so subtitles are set again from the current userData; an empty string
     * clears a subtitle instead of leaving the old text.
     */
    private fun setupMainMenu(thisApply: MenuView) {
        thisApply.accountMenuItem.apply {
            setSubtitleText(MessageFormatter.formatAccountSubtitle(userData))
        }
        thisApply.payoutsMenuItem.apply {
            setSubtitleText(
                if (userHasActivePaySystem(userData)) {
                    R.string.main_menu_payouts_subtitle.getStringFormatted().orEmpty()
                } else {
                    ""
                }
            )
        }
        thisApply.chestMenuItem.apply {
            val lotteryEnabled = ChestTimer.lotteryEnabled
            // The chest item is shown only when lotteryEnabled is true, its subtitle only when
            // the free attempt is also due.
            updateVisibility(lotteryEnabled.getBoolean())
            setSubtitleText(
                if (lotteryEnabled.getBoolean() && ChestTimer.hasFreeLotteryAttempt.getBoolean()) {
                    R.string.main_menu_chest_subtitle.getStringFormatted().orEmpty()
                } else {
                    ""
                }
            )
        }
        // The invite title is replaced only when formatInviteTitle returns a value; otherwise the
        // layout's title stays.
        MessageFormatter.formatInviteTitle()?.let {
            thisApply.inviteMenuItem.setTitleText(it)
        }
        thisApply.inviteMenuItem.apply {
            setSubtitleText(MessageFormatter.formatInviteSubtitle(userData))
        }
        thisApply.setSkinsEnabled(AppConfigStore.isRatingEnabled)
        // Click listeners for the skins, dalnodor and blackmarket items are attached only while
        // their flag is on.
        if (AppConfigStore.isRatingEnabled) {
            thisApply.skinsMenuItem?.setOnClickListener {
                Navigation.findNavController(thisApply).navigate(R.id.nav_skins)
                logEvent("Show Skins")
            }
        }
        thisApply.setDalnodorEnabled(AppConfigStore.isTwitchLinked)
        if (AppConfigStore.isTwitchLinked) {
            thisApply.dalnodorMenuItem?.setOnClickListener {
                Navigation.findNavController(thisApply).navigate(R.id.nav_dalnodor)
                logEvent("Show Dalnodor")
            }
        }
        thisApply.setBlackmarketEnabled(TipController.webViewShown)
        if (TipController.webViewShown) {
            thisApply.blackmarketMenuItem?.setOnClickListener {
                val payItem = TipController.selectedPaySystem
                // The blackmarket opens only for a selected pay system that is discrete and needs
                // no game name; that pay system is passed as the parcelable "PAY_SYSTEM", and
                // every other case shows an error dialog.
                if (payItem != null && !payItem.isGameNameRequired && payItem.isDiscrete) {
                    Navigation.findNavController(thisApply)
                        .navigate(
                            R.id.nav_blackmarket,
                            Bundle().apply {
                                putParcelable("PAY_SYSTEM", payItem)
                            }
                        )
                    logEvent("Show Blackmarket")
                } else {
                    showFragmentDialog(R.string.main_base_error_label.getStringFormatted())
                }
            }
        }
    }

    /**
     * Shows MainUserHelper's updateMessage at most once: busy is set after the alert, so later
     * profile updates return early.
     */
    private fun showPendingMessage() {
        with(MainUserHelper) {
            val updateMessage = updateMessage ?: return
            if (busy) {
                return
            }

            this@MainMenuFragment.showFragmentAlert(updateMessage) {}
            busy = true
        }
    }

    private fun userHasActivePaySystem(userData: UserSession?): Boolean {
        // A null userData or paySystems list gives false, and a null withdrawalAvailable counts as
        // false.
        return userData?.paySystems?.any { it.withdrawalAvailable == true } ?: false
    }

    /**
     * Nothing is shown while MainUserHelper is refreshing; a missing button label falls back to
     * the platform's OK string and a missing text to an empty message.
     */
    private fun showInfoMessage() {
        val infoMessage = MainUserHelper.infoMessage ?: return
        if (MainUserHelper.refreshing) {
            return
        }
        val buttonText = infoMessage.button ?: android.R.string.ok.getStringFormatted()
        val message = infoMessage.text.orEmpty()
        val dlg = buildFragmentDialog(init = InfoAlertBuilder(message, buttonText, infoMessage, this))
        dlg.show()
    }

    private fun startShineAnimation() {
        // Runs only when paymentsEnabled is exactly true; null counts as off.
        if (animationShown || AppConfigStore.paymentsEnabled != true) return
        animationShown = true
        val shine = requireView().findViewById<View>(R.id.shine)
        // The animation is kept in an AtomicReference that ToggleAnimationListener also gets,
        // together with the shine view, so both reach the same animation.
        val animationRef = AtomicReference<Animation?>()
        val animation = buildSlideAnimation(binding.VideoButton.isVisible)
        animationRef.set(animation)
        animation.setAnimationListener(
            ToggleAnimationListener(animationRef, this, shine)
        )
        shine.startAnimation(animationRef.get())
    }

    /**
     * The shine slides right by its own width plus the offers button width, so 100 px and 300 px
     * give a 400 px sweep; widths read before layout are 0. When showVideo is true, a fade from
     * opaque to clear runs along with the slide.
     */
    internal fun buildSlideAnimation(showVideo: Boolean): Animation {
        val slideAnimation = TranslateAnimation(
            0f,
            (binding.shine.width + binding.offersButton.width).toFloat(),
            0f,
            0f
        )
        val fadeInAnimation = AlphaAnimation(1f, 0f)

        val animations = if (showVideo) listOf(fadeInAnimation, slideAnimation) else listOf(slideAnimation)

        // The set's duration and start offset apply to its children, so the sweep waits 5 s and
        // then lasts 1 s; fillAfter false puts the shine back where it started.
        val animationSet = AnimationSet(false)
        animations.forEach(animationSet::addAnimation)
        animationSet.duration = 1000
        animationSet.fillAfter = false
        animationSet.startOffset = 5000
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        return animationSet
    }

    override fun getBindingInflater(): (inflate: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> MenuBinding = MenuBinding::inflate

    /**
     * Stops the pull-to-refresh spinner first, since a response has arrived in either case.
     */
    override fun onProfileDataChanged(data: SignupResponse) {
        super.onProfileDataChanged(data)
        binding.swipeRefresh.isRefreshing = false
        // This if has no braces: the first else belongs to the currentItem check and the last one
        // to this success check, so only failed responses reach handleProfileError.
        if (data.success == true && data.data?.exception == null)
            if (TipController.currentItem != null) {
                // Filtered streams are fetched off the main scope, and the result is handed back
                // through launchInScope before any views are touched.
                launchInBackground {
                    val whitelistedStreams = Network2.getFilteredStreams()
                    launchInScope(ProfileDataChangedCoroutine(this@MainMenuFragment, data, whitelistedStreams))
                }
            } else {
                focusClickOpenStreamsCoroutine(data, null)
            }
        else
            handleProfileError(data)
    }

    /**
     * Providers are started before showCurrentProvider asks for the current one; the profile
     * update is requested last.
     */
    private fun refreshInfo() {
        logDebug("start refreshing info")
        getOfferManager().startProviders(requireActivity())
        getOfferManager().showCurrentProvider(requireActivity())

        ProfileManager.updateProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 10 is the request handleProfileError uses for authorization: success refreshes the
        // screen, anything else goes back to main and finishes the activity. Other request codes
        // are ignored here.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            refreshInfo()
        } else if (requestCode == 10) {
            onBackToMain(this)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Banner row slots are registered once per fragment creation, not on each view creation.
        observers.addAll(BannerConfigs.getRowSlots())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the profile and providers after returning from
        // another screen or from authorization.
        refreshInfo()
    }

    override fun onStart() {
        super.onStart()
        // Resets the guard so the shine can play again when initViews calls startShineAnimation
        // after a restart.
        animationShown = false
    }

    override fun MenuBinding.initViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        offersButton.text = MessageFormatter.formatOffersButton()
        offersButton.isActivated = true
        offersButton.setOnClickListener { showOfferwall() }
        startShineAnimation()
        swipeRefresh.setSize(0)
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.highlight)
        // Ends the spinner's offset at half the top panel height so it appears below the panel.
        swipeRefresh.setProgressViewOffset(
            true,
            0,
            resources.getDimensionPixelSize(R.dimen.top_panel_size) / 2
        )
        swipeRefresh.setOnRefreshListener {
            refreshInfo()
        }
        refreshButton.setOnClickListener {
            logEvent("Show Bonus Code")
            findNavController().navigate(R.id.nav_enter_code)
        }
        helpButton.setOnClickListener {
            val activity = activity as? MainActivity
            activity?.openDrawer()
            logEvent("Show Menu")
        }

        // Must be set before bindMenu, which dereferences userData with !!.
        userData = UserSession.fromPreferences()
        bindMenu()

        val menuView = mainMenuView
        menuView.accountMenuItem.apply {
            setOnClickListener {
                Navigation.findNavController(menuView).navigate(R.id.nav_account)
                logEvent("Show Account")
            }
        }
        menuView.payoutsMenuItem.apply {
            setOnClickListener {
                Navigation.findNavController(menuView).navigate(R.id.nav_payouts)
                logEvent("Show Payouts")
            }
        }
        menuView.chestMenuItem.apply {
            setOnClickListener {
                Navigation.findNavController(menuView).navigate(R.id.nav_chest)
                logEvent("Show Lottery")
            }
        }
        menuView.inviteMenuItem.apply {
            setOnClickListener {
                // Falls back to 20 and 1000 when the session has no bonus config; both values
                // reach the invite screen as longs.
                val referrerPercent: Long = (userData?.bonusConfig?.referrerCompletionPercent ?: 20)
                val referralInviteBonus: Long = (userData?.bonusConfig?.referralInviteBonus ?: 1000)
                val arguments = createNavArguments(R.id.nav_invite).apply {
                    putLong("BUNDLE_REFERRER_PERCENT", referrerPercent)
                    putLong("BUNDLE_REFERRAL_INVITE_BONUS", referralInviteBonus)
                }
                Navigation.findNavController(menuView).navigate(
                    R.id.nav_invite,
                    arguments
                )
                logEvent("Show Invite")
            }
        }

        // The argument is removed after reading so that a new view of this fragment does not
        // repeat the redirect; the local copy is what the when tests.
        targetScreen = arguments?.getString("to_screen")
        arguments?.remove("to_screen")
        val targetScreen = targetScreen

        var destinationId: Int? = null
        // MAIN_MENU only logs an event, and null or unknown values do nothing.
        when (targetScreen) {
            "MAIN_MENU" -> {
                logEvent("widget_main")
            }
            "PAYOUTS" -> {
                destinationId = R.id.nav_payouts
                logEvent("widget_events")
            }
            "CHEST" -> {
                destinationId = R.id.nav_chest
                logEvent("main_widget_chest")
            }
            "CASHBACK" -> {
                destinationId = R.id.nav_cashback
                logEvent("widget_cashback")
            }
        }
        if (destinationId != null) {
            findNavController().navigate(destinationId)
            // Cleared only after navigating; MAIN_MENU keeps its value in the field.
            this@MainMenuFragment.targetScreen = null
        }

        // A not-started cashback stores -1 for both counts and gives the widget nulls. Otherwise
        // the unwrapped response supplies the counts, and if unwrapping returns null the stored
        // counts stay as they were.
        collectInScope(CashbackCoroutine()) { cashbackResponse: ApiResponse<CashbackCommonResponse>? ->

            if (cashbackResponse != null && Network2.isCashbackNotStarted(cashbackResponse)) {
                ChestTimer.cashbackTotalCount.setValue(-1)
                ChestTimer.cashbackCount.setValue(-1)
                WidgetManager.updateCounts(null, null)
            } else {
                val commonResponse = Network2.unwrapResponse(cashbackResponse, requireActivity(), false)
                if (commonResponse != null) {
                    ChestTimer.cashbackTotalCount.setValue(commonResponse.totalCount)
                    ChestTimer.cashbackCount.setValue(commonResponse.count)
                    WidgetManager.updateCounts(commonResponse.count, commonResponse.totalCount)
                }
            }
        }
    }

    override fun handleStateChanges(changedStates: List<AdState>) {
        super.handleStateChanges(changedStates)
        launchInScope {
            // first() throws on an empty list; the button is enabled only with forceUpdate and
            // when the first changed state is READY_TO_SHOW.
            binding.VideoButton.isEnabled = AppConfigStore.forceUpdate && changedStates.first() == AdState.READY_TO_SHOW
        }
    }

    /**
     * An expired session opens authorization for result code 10 and returns before any error is
     * shown; every other failure shows the response errors and marks the offer provider as
     * cleared. A success result with null data throws at the !!.
     */
    private fun handleProfileError(result: ApiResult<MainUserResponse?>) {
        if (result.success == true) {
            val response = result.data!!
            if (response.hasException) {
                val exception = response.exception!!
                if (exception.isSessionExpired) {
                    startActivityForResult(
                        AuthorizeActivity.newIntent(true),
                        10
                    )
                    return
                }
            }
        }

        showFragmentResponseErrors(result.data, result.baseResponse)
        getOfferManager().setProviderCleared(true)
    }

    companion object Callbacks

}

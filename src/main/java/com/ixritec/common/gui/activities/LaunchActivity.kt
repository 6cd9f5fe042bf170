/*
 * Drives the launch sequence from app start to the main screen. On first start it reads the Play
 * install referrer, then startApp either clears session data and logs out or starts automatic
 * authorization, and an authorization result calls ProfileManager.updateProfile. Values posted to
 * ProfileManager.signupResult go to handleProfileResponse, which either opens the invite-code
 * screen or calls ProfileManager.signup through logLogin, while values on updateResult go to
 * onLoginResponse and then updateUserData, which ends at the agreement, promo or main screen.
 * Before each child screen both observers are removed, and observeSession reattaches them. The
 * fields intentData, promoOffer, logoutRequested and toScreen carry state between these steps.
 */
package com.ixritec.common.gui.activities

import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException

import androidx.lifecycle.Observer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import app.util.Analytics
import app.network.config.TipController
import logging.Logger
import app.network2.Network2
import prefs.Balance
import prefs.ChestTimer
import app.session.MainUserHelper
import app.session2.AppUpdateStateHolder
import app.session2.SessionRequiredAppUpdateState
import util.ListItemHelper
import app.widget.WidgetManager

import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.gui.widget.GldWidgetProvider
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.main.OfferDto

import profile.ApiResult
import profile.ProfileManager
import profile.SignupResponse
import profile.UpdateResponse

/**
 * Child screens are started for a result, and onActivityResult moves the flow on by request code.
 */
class LaunchActivity : BaseActivity() {

    companion object {
        private val className = LaunchActivity::class.java.name

        /**
         * Request codes matched in onActivityResult; REQ_CODE_AUTHORIZE is used both by
         * startAuthorization and by performLogout.
         */
        private const val REQ_CODE_INVITE = 1
        private const val REQ_CODE_AUTHORIZE = 10
        private const val REQ_CODE_REFRESH = 11
        private const val REQ_CODE_MAIN_SCREEN = 20
        private const val REQ_CODE_AGREEMENT = 30
        private const val REQ_CODE_PROMO = 40

        /**
         * Query parameter read from the launch URI in intentData and sent as the ref param in
         * logLogin.
         */
        private const val PROMO_CODE_PARAM = "ref"

        /**
         * The to_screen extra is read in onCreate into toScreen and passed on to
         * MainActivity.createIntent; CLEAR_TASK makes this activity the new root of a fresh task.
         */
        fun createMainMenuIntent(c: Context): Intent {
            return Intent(c.applicationContext, LaunchActivity::class.java)
                    .putExtra("to_screen", "MAIN_MENU")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Builds an intent for whatever class the caller passes; startApp reads the logout extra
         * when that class is this activity.
         */
        fun createLogoutIntent(c: Context, clazz: Class<*>): Intent {
            return Intent(c.applicationContext, clazz).putExtra("logout", true)
        }
    }

    /**
     * Data URI of the launch intent, set in startApp; when it is null, logLogin gets no ref value.
     */
    private var intentData: Uri? = null
    /**
     * Set from the login response; when it is non-null, completeLogin shows PromoActivity instead
     * of the main screen.
     */
    private var promoOffer: OfferDto? = null
    /**
     * While true, sessionObserver drops every signupResult value; it is reset when the
     * authorization result arrives.
     */
    private var logoutRequested: Boolean = false
    private var toScreen: String? = null
    /**
     * Created only in the first-start flow; startApp ends its connection if one exists.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    private val sessionObserver = Observer<SignupResponse?> {
        if (logoutRequested || it == null) return@Observer
        handleProfileResponse(it)
    }

    private val userObserver = Observer<UpdateResponse?> {
        if (it == null) return@Observer
        onLoginResponse(it)
    }

    /**
     * update internal app data from the login response
     * @param r user-data
     * @param filteredStreams filtered streams loaded after login
     */
    private fun updateUserData(
            r: ApiResult<MainUserResponse?>,
            filteredStreams: List<String>? = null
    ) {
        Logger.debug("updating internal data")
        // Precondition: r.data is non-null; onLoginResponse checks r.data?.user before calling.
        val response = r.data!!
        promoOffer = response.promoData

        // filteredStreams is null unless onLoginResponse fetched streams first, so on that path
        // the response is processed a second time, now with the stream list.
        MainUserHelper.processMainUserResponse(r, null, filteredStreams)
        MainUserHelper.updateLotteryState(response.hasFreeChestAttempt)
        // A null nextFreeChestAttempt leaves the stored countdown unchanged.
        response.nextFreeChestAttempt?.let { ChestTimer.millisToNextChest.putLong(it.toLong()) }
        // Only an explicit true sets the flag; false or null leave the stored value as it was.
        if (true == response.isUserAgreementReady) {
            ChestTimer.agreementAvailable.putBoolean(true)
        }

        // Both true and null count as accepted; only an explicit false leads to the agreement
        // screen.
        if (response.user!!.agreementAccepted != false) {
            completeLogin()
            return
        }
        Logger.debug("start agreement activity showing")

        // Looks at the top activity of the most recent task, so a repeated login response while
        // the agreement screen is on top does not start a second copy of it.
        val topClassName = (getSystemService(
                ACTIVITY_SERVICE
        ) as ActivityManager).getRunningTasks(1)[0].topActivity?.className
        if (topClassName != AgreementActivity::class.java.name) {
            showAgreement()
        }
    }

    /**
     * handle user-data, assigned to the [r] after login, then complete the login
     * @param r assigned user-data
     */
    private fun onLoginResponse(r: ApiResult<MainUserResponse?>) {
        if (r.success == true && r.data?.user != null) {
            MainUserHelper.processMainUserResponse(r, null)
            // With a current TipController item, filtered streams are fetched in a coroutine and
            // updateUserData is posted back through postToMain, because it starts activities;
            // otherwise it runs at once.
            if (TipController.currentItem != null) {
                launchCoroutine {
                    val filtered = Network2.getFilteredStreams()
                    postToMain { updateUserData(r, filtered) }
                }
            } else {
                updateUserData(r)
            }
        } else {
            Logger.warn("login error")
            Analytics.logEventWithMessage(
                    "Start Login Error", MainUserHelper.cacheHolder.toErrorMessage(r.baseResponse)
            )
            // Only a session-expired exception leads to further action there; any other failure is
            // just logged.
            handleRequestError(r)
        }
    }

    /**
     * @see AuthorizeActivity
     * @param sIn auto mode for the authorization screen
     */
    private fun startAuthorization(sIn: Boolean) {
        Logger.debug("starting authorization with auto=%s", sIn)
        // A canceled automatic attempt comes back under REQ_CODE_AUTHORIZE and is retried with sIn
        // false.
        startActivityForResult(AuthorizeActivity.newIntent(sIn), REQ_CODE_AUTHORIZE)
    }

    /**
     * checks the Play Store install referrer before starting the app
     */
    private fun setupReferrals() {
        Logger.debug("start referrals setup")
        try {
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient!!.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Every response code leads to startApp(), as do a disconnect or a thrown
                    // exception; OK saves the referrer first.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            Logger.debug("referrer install succeeded")
                            // saveReferrals calls startApp itself on every path, including
                            // failures.
                            saveReferrals()
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            Logger.debug("referrer install not succeeded")
                            startApp()
                        }
                        else -> {
                            Logger.debug("referrer setup returned code %d", responseCode)
                            startApp()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    Logger.debug("referrer service disconnected, starting app")
                    startApp()
                }
            })
        } catch (e: Exception) {
            Logger.error(e, "error with referrer install!")
            startApp()
        }
    }

    /**
     * Reached from updateUserData when the agreement is already accepted, and from the agreement
     * result.
     */
    private fun completeLogin() {
        Logger.debug("login completed with %s promoOffer",
                         if (promoOffer == null) "empty" else "not empty")
        if (null != promoOffer) {
            showPromoOffer()
        } else {
            Logger.debug("start main activity")
            openMainScreen()
            // finishFromChild is overridden, so this finish call is what ends the launch activity.
            finish()
        }
    }

    private fun showAgreement() {
        val agreementIntent = Intent(applicationContext, AgreementActivity::class.java)
        agreementIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Observers are dropped before leaving, so results posted while the child screen is up
        // cannot restart the flow; observeSession reattaches them.
        ProfileManager.signupResult.removeObservers(this)
        ProfileManager.updateResult.removeObservers(this)
        startActivityForResult(agreementIntent, REQ_CODE_AGREEMENT)
        Analytics.logEvent("Show Agreement")
    }

    private fun openMainScreen() {
        // toScreen is null when the launch intent had no to_screen extra.
        val mainIntent = MainActivity.createIntent(applicationContext, toScreen)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        ProfileManager.signupResult.removeObservers(this)
        ProfileManager.updateResult.removeObservers(this)
        startActivityForResult(mainIntent, REQ_CODE_MAIN_SCREEN)
    }

    /**
     * log user sign-in/log-in
     * @param gname              game name sent as the gname param
     * @param providedPromoCode promo code sent as the ref param
     */
    private fun logLogin(gname: String?, providedPromoCode: String?) {
        Logger.debug("start logging")
        val params = HashMap<String, String>()
        ListItemHelper.putParam(params, "gname", gname)
        ListItemHelper.putParam(params, "ref", providedPromoCode)
        // get_promo is always sent as true, so the response can carry promoData for promoOffer.
        params["get_promo"] = "true"

        ProfileManager.signup(params)
    }

    /**
     * handle the profile response, then log user sign-in/log-in
     * @param response user data loaded for the profile
     */
    private fun handleProfileResponse(response: ApiResult<MainUserResponse?>) {
        // A successful response with a user-not-found exception opens the invite-code screen, any
        // other exception goes to error handling, and no exception means signup via logLogin.
        if (response.success == true) {
            if (response.data!!.hasException()) {
                val e = response.data!!.exception
                if (e != null && e.isUserNotFound) {
                    observeSession()

                    ProfileManager.signupResult.removeObservers(this)
                    ProfileManager.updateResult.removeObservers(this)
                    startActivityForResult(
                            Intent().setClass(
                                    applicationContext,
                                    InviteCodeActivity::class.java
                            ), REQ_CODE_INVITE
                    )
                    Analytics.logEvent("Show Refcode")
                } else {
                    Analytics.logEventWithMessage(
                            "Start Profile Error",
                            MainUserHelper.cacheHolder.toErrorMessage(response.baseResponse)
                    )
                    handleRequestError(response)
                }
            } else if (null == intentData) {
                // Example: a launch URI ending in ?ref=ABC gives logLogin(gameName, "ABC"); with
                // no URI the ref is null.
                logLogin(response.data!!.user!!.gameName, null)
            } else {
                logLogin(response.data!!.user!!.gameName,
                             intentData!!.getQueryParameter(PROMO_CODE_PARAM))
            }
        } else {
            Analytics.logEventWithMessage(
                    "Start Profile Error", MainUserHelper.cacheHolder.toErrorMessage(
                    response.baseResponse
            )
            )
            handleRequestError(response)
        }
    }

    /**
     * Results are cleared before observing because LiveData hands its latest value to a new
     * observer, and a stale result would replay the last step.
     */
    private fun observeSession() {
        ProfileManager.signupResult.removeObservers(this)
        ProfileManager.clearResults()

        ProfileManager.signupResult.observe(this, sessionObserver)
        ProfileManager.updateResult.observe(this, userObserver)
    }

    // -----------------------------------------------------------------------------------------
    // Handle referrals

    private fun saveReferrals() {
        Logger.debug("start saving referrals")
        val details: ReferrerDetails?
        try {
            // Reading the referrer can throw RemoteException; the app then starts without saving
            // anything.
            details = installReferrerClient!!.installReferrer
        } catch (e: RemoteException) {
            Logger.error(e, "error while taking installReferrer")
            startApp()
            return
        }

        val referralUrl = details?.installReferrer
        // An empty referrer or the organic Play Store referrer is not stored; any other referrer
        // string is saved to ChestTimer.playReferrer.
        if (referralUrl == null ||
            referralUrl.contains("utm_source=google-play&utm_medium=organic")
        ) {
            Logger.debug("referrer organic or empty, start app")
            startApp()
        } else {
            Logger.debug("save referrer")
            ChestTimer.playReferrer.putString(referralUrl)
            // startApp runs through postToMain inside a coroutine instead of directly inside the
            // referrer callback.
            launchCoroutine {
                postToMain { startApp() }
            }
        }
    }

    // -----------------------------------------------------------------------------------------
    // Handle errors

    /**
     * Handle a request error; an expired session starts a session refresh
     * @param response user-data assigned to user after some request
     */
    private fun handleRequestError(response: ApiResult<MainUserResponse?>) {
        // Only a successful response carrying a session-expired exception triggers a refresh; all
        // other cases only log a warning.
        if (response.success == true
                && response.data != null && response.data!!.hasException()) {
            val e = response.data!!.exception

            if (e!!.isSessionExpired) {
                Logger.debug("session expired")
                refreshUserSession()
                return
            }
        }
        Logger.warn("Request error")
    }

    /**
     * Refresh an expired user session
     */
    private fun refreshUserSession() {
        Logger.debug("starting refreshing user session")

        // session expired
        observeSession()
        // On RESULT_OK the refresh result reloads the profile; any other result leaves this
        // activity waiting.
        startActivityForResult(AuthorizeActivity.newAutoIntent(), REQ_CODE_REFRESH)
    }

    /**
     * Logout: clear all session-bound info, then start sign-in
     */
    private fun performLogout() {
        Logger.debug("starting logout")
        // Clears the balance, cashback counters, session id and widget counts before sending the
        // user to the logout authorization screen.
        Balance.clear()
        observeSession()
        ChestTimer.cashbackTotalCount.clear()
        ChestTimer.activeSessionId.clear()
        ChestTimer.cashbackCount.clear()
        WidgetManager.updateCounts(null, null)
        startActivityForResult(AuthorizeActivity.newLogoutIntent(), REQ_CODE_AUTHORIZE)
    }

    private fun startApp() {
        // Ends the referrer connection from the first-start flow; on later starts the client is
        // null.
        if (null != installReferrerClient) {
            installReferrerClient!!.endConnection()
        }

        val intent = intent
        // A missing intent or a missing extra both count as no logout.
        logoutRequested = intent?.getBooleanExtra("logout", false) == true
        if (intent != null) {
            // intentData is only overwritten when an intent exists.
            intentData = intent.data
        }

        Logger.debug("starting app with intent data:\n" +
                         " logout: %s", logoutRequested.toString())
        if (logoutRequested) {
            performLogout()
        } else {
            startAuthorization(true)
        }
    }

    private fun showPromoOffer() {
        // If promoOffer is null, nothing is started and the flow stops here.
        if (promoOffer != null) {
            Logger.debug("show promo offer")
            val intent = PromoActivity.createIntent(this, promoOffer!!)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NO_HISTORY keeps the promo screen out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            ProfileManager.signupResult.removeObservers(this)
            ProfileManager.updateResult.removeObservers(this)
            startActivityForResult(intent, REQ_CODE_PROMO)
        }
    }

    /**
     * Called for embedded child activities; the empty body keeps this activity alive when such a
     * child finishes.
     */
    override fun finishFromChild(child: Activity) {
        //do not finish from any activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("on activity result with request code %d and result code %d",
                         requestCode, resultCode)
        when (requestCode) {
            REQ_CODE_INVITE -> {
                // Reattaches the observers removed before the invite screen, then signs up with
                // the entered refCode, or with none if the screen did not return RESULT_OK.
                observeSession()
                if (resultCode == Activity.RESULT_OK) {
                    Analytics.logEvent("use_refcode")
                    logLogin(null, data?.getStringExtra("refCode"))
                } else {
                    logLogin(null, null)
                }
            }
            // Any result other than RESULT_OK from the agreement screen ends the launch flow.
            REQ_CODE_AGREEMENT -> if (resultCode == Activity.RESULT_OK) {
                completeLogin()
            } else {
                finish()
            }
            REQ_CODE_AUTHORIZE -> {
                // Cleared so sessionObserver handles profile results again after the logout
                // authorization.
                logoutRequested = false
                // auto defaults to true when there is no data or no extra. Example: a canceled
                // result with no data gives auto true and a manual retry; a canceled result with
                // auto false finishes.
                val auto = data == null || data.getBooleanExtra("auto", true)
                if (resultCode == Activity.RESULT_OK) {
                    ProfileManager.updateProfile()
                } else if (resultCode == Activity.RESULT_CANCELED && auto) {
                    startAuthorization(false)
                } else {
                    finish()
                }
            }
            REQ_CODE_REFRESH -> {
                if (resultCode == Activity.RESULT_OK) {
                    ProfileManager.updateProfile()
                }
            }
            // The main screen opens after the promo screen whatever its result code.
            REQ_CODE_PROMO -> {
                openMainScreen()
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the early returns, so a recreated instance still receives profile results.
        observeSession()

        Logger.debug("start launching")
        // change_state comes from onSaveInstanceState, so a recreated instance does not restart
        // the launch sequence; it only reacts to results and observer values.
        if (savedInstanceState != null && savedInstanceState.getBoolean("change_state")) {
            Logger.debug("change state")
            return
        }

        if (intent.hasExtra("to_screen")) {
            toScreen = intent.getStringExtra("to_screen")
        }

        // In SessionRequiredAppUpdateState nothing further is started here.
        if (AppUpdateStateHolder.currentState is SessionRequiredAppUpdateState) {
            return
        }

        val appWidgetManager = AppWidgetManager.getInstance(this)
        val gldWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(this, GldWidgetProvider::class.java)
        )
        // The widget counts as active when at least one GldWidgetProvider instance is placed.
        WidgetManager.setActive(gldWidgetIds.size > 0)

        val firstStart = ChestTimer.firstStart
        if (!firstStart.getBoolean()) {
            Logger.debug("start app")
            startApp()
        } else {
            // first-start flow
            Logger.debug("update first start pref")
            // The flag is cleared before the referrer lookup, so referrals are checked on the
            // first start only, even if the lookup fails.
            firstStart.putBoolean(false)
            setupReferrals()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate to tell a recreation apart from a fresh launch.
        outState.putBoolean("change_state", true)
        super.onSaveInstanceState(outState)
    }
}

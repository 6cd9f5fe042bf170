/*
 * Signs the user in with Google Sign-In through a GoogleApiClient, then trades the resulting ID
 * token and a Firebase installation id for an app session via Network2.login. Intent extras read
 * first in onCreate choose one of three modes: clear the session on connect, auto login with a
 * silent sign-in behind a progress indicator, or an interactive screen with a sign-in button.
 * Control runs from onStart's connect to onConnected, then to trySilentSignIn or showSignInUi,
 * then to handleSignInResult (directly or through onActivityResult), and on to updateAccountUi or
 * finishAuth. The boolean flags are shared state that every callback reads to pick its branch.
 */
package com.ixritec.common.gui.activities.auth

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import app.dialogs.ErrorDialogs
import app.network2.Network2
import app.session.MainUserHelper
import app.session.NetworkService
import prefs.ChestTimer as SessionKey
import app.ui.binding.AuthBinding
import app.ui.hide
import app.ui.makeInvisible
import app.ui.show
import app.ui.showAll
import app.ui.showText
import app.ui.showTextRes
import app.ui.updateVisibility
import app.ui.updateVisibilityAll
import app.util.Analytics
import app.util.AppUtils
import logging.Logger
import app.util.ResourceHelper
import app.util.UiHelper
import com.codesncoins.gimpact.R
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.installations.FirebaseInstallations
import com.ixritec.common.gui.base.BaseActivity
import help.ui.BannerConfigs

/**
 * The activity registers itself as both the connection callback and the failure listener of the
 * client it builds in onCreate.
 */
abstract class AuthorizeBaseActivity : BaseActivity(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set asynchronously by the installations listener in onCreate, so finishAuth sends null if
     * login starts before that listener fires.
     */
    protected var fcmToken : String? = null


    private var googleApiClient: GoogleApiClient? = null
    private var googleAccount: GoogleSignInAccount? = null
    /**
     * When false, the activity keeps a transparent theme with no layout until showSignInUi
     * inflates one, and a successful sign-in goes straight to finishAuth.
     */
    private var hasContentView = false
    private var binding: AuthBinding? = null
    /**
     * True only after a successful sign-in result; startGoogleSignIn then skips the picker, and
     * both sign-out helpers reset it.
     */
    private var isSignedIn = false
    /**
     * True only while a silent attempt is pending, so a failed silent result relaunches the picker
     * instead of reaching the error handling.
     */
    private var isSilentSignIn = false
    private var doClearSession = false
    /**
     * Also switched on after a successful interactive sign-in with a screen, so a later failed
     * result finishes the activity as cancelled.
     */
    private var doAutoLogin = false
    /**
     * Readable by subclasses but written only from a successful sign-in result.
     */
    protected var idToken: String? = null
        private set
    /**
     * In auto-login mode all content is hidden and only the progress indicator remains; otherwise
     * the progress indicator is hidden.
     */
    protected open fun initViews() {
        binding = AuthBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setTheme(R.style.AppTheme)
        binding?.authGoogleSignInBtn?.setOnClickListener { startGoogleSignIn() }
        binding?.authHelpLabelTv?.setOnClickListener { UiHelper.openHelp(this) }
        if (doAutoLogin) setContentVisibility(false)
        else binding?.loadingProgress?.hide()
    }
    protected fun showProgress(show: Boolean) {
        binding?.loadingProgress?.updateVisibility(show)
    }

    /**
     * handleIntent must run before the layout decision because hasContentView picks between
     * inflating views and the transparent theme. If the client cannot be built, the whole task is
     * closed with finishAffinity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)

        if (hasContentView) initViews()
        else setTheme(R.style.AppTheme_Transparent)
        banners().addAll(BannerConfigs.getLabelSlots())

        // Strip the first character when the id has no '-'
        var clientId = ResourceHelper.getString(R.string.default_web_client_id)
        if (!clientId.contains("-")) clientId = clientId.substring(1)

        // Requesting the ID token with the web client id is what makes idToken available for
        // Network2.login.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        gso.requestIdToken(clientId).requestEmail().requestProfile()
        try {
            googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso.build()).build()
        } catch (e: Exception) {
            Logger.e(e, "error while building googleApiClient")
            finishAffinity()
        }

        // register fcm token
        val instanceId = FirebaseInstallations.getInstance().id
        // Bound to this activity, so the listener is not called after the activity stops.
        instanceId.addOnSuccessListener(this) {
            Logger.d("update fcm token")
            fcmToken = it
        }
        findViewById<View>(R.id.auth_root_cl)?.run { attachRootView(this@AuthorizeBaseActivity, this, savedInstanceState) }
    }

    /**
     * Picks between two pairs of fraction resources: the app-icon pair by default, the user-icon
     * pair when an account photo is shown.
     */
    protected fun setIconGuideline(isApp: Boolean = true) {
        val startFraction = if (isApp) ResourceHelper.getFraction(R.fraction.auth_app_icon_start_guideline_percent)
        else ResourceHelper.getFraction(R.fraction.auth_user_icon_start_guideline_percent)
        val endFraction = if (isApp) ResourceHelper.getFraction(R.fraction.auth_app_icon_end_guideline_percent)
        else ResourceHelper.getFraction(R.fraction.auth_user_icon_end_guideline_percent)
        binding?.iconStartGuideline?.setGuidelinePercent(startFraction)
        binding?.iconEndGuideline?.setGuidelinePercent(endFraction)
    }

    /**
     * Every start connects the client and onStop disconnects it, so onConnected runs again each
     * time the activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        updateGoogleClientState(false)
    }

    override fun onStop() {
        super.onStop()
        googleApiClient!!.disconnect()
    }

    /**
     * The order of checks matters: success first, then a failed silent attempt retries
     * interactively, then auto login gives up with RESULT_CANCELED, then a user cancel is ignored,
     * and any other failure logs whether the device is offline and shows the retry dialog. A null
     * result counts as failure because isSuccess defaults to false.
     */
    private fun handleSignInResult(signInResult: GoogleSignInResult?) {
        Logger.i("finish handling sing in result with status: %s", signInResult?.status?.toString())

        isSignedIn = signInResult?.isSuccess ?: false
        if (isSignedIn) {
            googleAccount = signInResult!!.signInAccount
            idToken = googleAccount!!.idToken

            // With a screen, the account is shown first and finishAuth runs once the photo loads;
            // without one, the backend login starts immediately.
            if (hasContentView) {
                doAutoLogin = true
                updateAccountUi()
            } else finishAuth()
            return
        }

        if (isSilentSignIn) {
            // Sign out and launch sign in intent to restart connection
            if (signInResult?.status?.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) signOutIfNeeded()
            launchSignInIntent()
            return
        }

        if (doAutoLogin) {
            setCancelledResult()
            finish()
            return
        }

        val code = signInResult?.status?.statusCode
        // Cancelling the picker leaves the screen as it is, with no dialog.
        if (code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) return

        if (AppUtils.isNetworkConnected(this)) {
            Logger.e("Auth unknown error, code: $code")
        } else {
            Logger.e("Auth has no internet error")
        }
        retryUi()
    }

    private fun startGoogleSignIn() {
        Logger.d("starting google sign in with loggedIn: %s", isSignedIn.toString())
        if (!isSignedIn) launchSignInIntent()
        else {
            // on already auth
            finishAuth()
        }
    }

    /**
     * Clearing the silent flag keeps a failed picker result from being treated as a failed silent
     * attempt, which would relaunch the picker in a loop.
     */
    private fun launchSignInIntent() {
        isSilentSignIn = false
        val intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient!!)
        startActivityForResult(intent, RC_SIGN_IN)
    }

    /**
     * Reconnect is used only after a resolution intent cannot be sent; every other path uses
     * connect.
     */
    private fun updateGoogleClientState(reconnect: Boolean) {
        if (doAutoLogin) showProgress(true)
        if (reconnect) googleApiClient!!.reconnect()
        else googleApiClient!!.connect()
    }

    /**
     * The sign-out callback is empty, so nothing waits for the sign-out to complete.
     */
    private fun signOutGoogle(): Boolean {
        with(Auth.GoogleSignInApi.signOut(googleApiClient!!)) { setResultCallback { } }
        isSignedIn = false
        return false
    }

    /**
     * A result that is already done is handled synchronously, a pending one arrives through the
     * callback, and a cancelled one goes straight to the picker.
     */
    private fun trySilentSignIn() {
        isSilentSignIn = true
        val result = Auth.GoogleSignInApi.silentSignIn(googleApiClient!!)
        if (result.isDone) handleSignInResult(result.get() as GoogleSignInResult?)
        else {
            if (!result.isCanceled) result.setResultCallback { signInResult: GoogleSignInResult? -> handleSignInResult(signInResult) }
            else launchSignInIntent()
        }
    }

    internal fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The clear flag is consumed once, so the next connect from onStart does not sign out again.
     * With neither flag set nothing happens here, and the screen from initViews waits for the
     * button.
     */
    override fun onConnected(bundle: Bundle?) {
        if (doClearSession) {
            signOutGoogle()
            doClearSession = false
            showSignInUi()
        } else if (doAutoLogin) trySilentSignIn()
    }

    override fun onConnectionSuspended(i: Int) {}
    /**
     * Inflates the layout on first use; this is how a transparent activity becomes a visible
     * sign-in screen after a failure.
     */
    internal open fun showSignInUi() {
        if (!hasContentView) {
            hasContentView = true
            initViews()
        }
        with(binding ?: return) {
            listOf(authHelpLabelTv, authGoogleSignInBtn).showAll()
            authAccountNameTv.makeInvisible()
            setIconGuideline()
            authTopIconIv.setImageResource(R.drawable.auth_top_icon_ref)
            authMainMessageTv.showTextRes(R.string.auth_main_message)
            showProgress(false)
        }
    }

    /**
     * A resolvable failure starts the resolution activity, and if that launch fails the client
     * reconnects. Otherwise an error dialog is shown whose action leads back to the sign-in
     * screen.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        showProgress(false)
        if (connectionResult.hasResolution()) {
            try {
                // The resolution result returns through onActivityResult with RC_RESOLUTION.
                connectionResult.startResolutionForResult(this, RC_RESOLUTION)
            } catch (e: IntentSender.SendIntentException) {
                updateGoogleClientState(true)
                Logger.e("GoogleAuth $e")
            }
        } else {
            Logger.e("GoogleAuth Error: " + connectionResult.errorMessage)
            UiHelper.showGoogleErrorDialog(this, connectionResult.errorCode, 0) { showSignInUi() }
        }
    }

    /**
     * Both dialog actions return to the sign-in screen rather than retrying the login
     * automatically.
     */
    internal fun retryUi() {
        val retry = { showSignInUi() }
        ErrorDialogs.createConnectionErrorDialog(
            this,
            retry,
            retry,
        )
    }

    /**
     * Shows the account name and photo, then calls finishAuth once the photo has loaded, or at
     * once when there is no photo. In auto-login mode the other content stays hidden behind the
     * progress indicator.
     */
    protected open fun updateAccountUi() {
        // Null when there is no account or no photo URL; otherwise the digit is appended to the
        // URL string as it stands.
        val iconUrl = googleAccount?.photoUrl?.toString()?.plus("0")
        with(binding ?: return) {

            if (doAutoLogin) {
                setContentVisibility(false)
                authTopIconIv.show()
                showProgress(true)
            } else {
                listOf(authHelpLabelTv, authGoogleSignInBtn).showAll()
                showProgress(false)
                authMainMessageTv.setText(R.string.auth_press_to_continue)
            }

            googleAccount?.displayName?.let(authAccountNameTv::showText)

            val loadedCallback = doOnLoaded@{
                finishAuth()
            }
            // Returning the callback's result runs finishAuth and skips the guideline change and
            // image load.
            iconUrl ?: return loadedCallback()

            setIconGuideline(false)
            UiHelper.loadImage(authTopIconIv, iconUrl, loadedCallback)
        }
    }


    /**
     * Runs in the activity's coroutine scope. On success it clears MainUserHelper's busy and
     * refreshing flags, stores the session id, refreshes the user with chests and finishes with
     * RESULT_OK. On failure, including a null response, it logs the parsed error body, revokes
     * Google access, refreshes the user and shows the retry dialog.
     */
    protected open fun finishAuth() {
        launchInScope {
            val signInResponse = Network2.login(fcmToken, idToken)

            if (signInResponse?.isSuccessful == true) {
                Logger.d("logged in successed")
                Analytics.logEvent("auth_success")
                MainUserHelper.busy = false
                MainUserHelper.refreshing = false
                // Precondition: a successful response carries a body, otherwise the non-null
                // assertion throws.
                SessionKey.activeSessionId.put(signInResponse.body()!!.sessionId)

               runSuspend {
                    MainUserHelper.updateUserWithChests()
                    finishWithResult()
               }

            } else {
                val error = signInResponse?.errorBody()?.string()?.let { NetworkService.parseResponse(it) }
                Logger.e("Auth Error response: ${error?.exception}")
                Analytics.logEventIfPresent("Auth Error", signInResponse)

                // some error during auth, sign out from google
                signOutIfNeeded()

                runSuspend {
                    MainUserHelper.updateUser()
                    retryUi()
                }
            }
        }
    }

    /**
     * Access is revoked only when the client is fully connected, not still connecting; isSignedIn
     * is reset in either case.
     */
    protected open fun signOutIfNeeded() {
        if (!googleApiClient!!.isConnecting && googleApiClient!!.isConnected) {
            Auth.GoogleSignInApi.revokeAccess(googleApiClient!!).setResultCallback { }
        }
        isSignedIn = false
    }

    protected open fun setContentVisibility(visible: Boolean) {
        with(binding ?: return) {
            listOf(authTopIconIv, authAccountNameTv, authMainMessageTv, authGoogleSignInBtn, authHelpLabelTv).updateVisibilityAll(visible)
        }
    }

    /**
     * The cancelled result carries the auto-login flag under the "auto" extra.
     */
    protected fun setCancelledResult() = setResult(Activity.RESULT_CANCELED, Intent().putExtra("auto", doAutoLogin))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A resolution result reconnects the client when resolved and shows the sign-in UI
        // otherwise. A sign-in result with no Intent counts as a failure.
        if (requestCode == RC_RESOLUTION) {
            if (resultCode == Activity.RESULT_OK) updateGoogleClientState(false)
            else showSignInUi()
        } else if (requestCode == RC_SIGN_IN) handleSignInResult(data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) })
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        setCancelledResult()
        super.onBackPressed()
    }

    /**
     * Values come from the activity's own intent. The defaults are a visible screen, no logout and
     * no auto login, but a null intent turns auto login on.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            hasContentView = getIntent().getBooleanExtra("hasContentView", true)
            doClearSession = getIntent().getBooleanExtra("logout", false)
            doAutoLogin = getIntent().getBooleanExtra("auto", false)
        } else {
            hasContentView = true
            doClearSession = false
            doAutoLogin = true
        }
        Logger.d("handle intent\nhasContentView: %s\ndoClearSession: %s\ndoAutoLogin: %s", hasContentView.toString(), doClearSession.toString(), doAutoLogin.toString())
    }

    companion object {
        /**
         * These request codes tell picker results apart from resolution results in
         * onActivityResult.
         */
        private const val RC_SIGN_IN = 0
        private const val RC_RESOLUTION = 1
    }
}

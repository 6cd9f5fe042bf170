/*
 * Turns the server's main-user response into the session user, saved preferences and shared
 * controller state, and also shows dialogs for user events, reloads the profile and chest state,
 * and opens the offerwall picker. processMainUserResponse is the hub: updateUser feeds it, and it
 * fills appConfig, infoMessage, updateMessage and dalnodorUser for other code to read.
 * updateUserWithChests runs updateUser before the chest request. Reading appConfig before a
 * successful processMainUserResponse throws, because it is lateinit.
 */
package app.session

import android.app.Activity
import android.content.Context
import app.dialogs.showAttentionDialog
import app.dialogs.showRateAppDialog
import app.network.config.MessageFormatter
import app.network.config.TipController
import app.session2.AppUpdateStateHolder
import app.session2.SessionRequiredAppUpdateState
import app.ui.buildDialog
import app.util.Analytics
import app.util.AppUtils
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.base.AppConfigBaseResponse
import com.ixritec.common.network.models.dalnodor.DalnodorUserResponse
import com.ixritec.common.network.models.main.EventTypes
import com.ixritec.common.network.models.main.InfoMessageDto
import com.ixritec.common.network.models.main.MainUserResponse
import logging.Logger
import navigation.Navigator
import offers.AdNetwork
import offers.OfferProviderManager
import offerwall.OfferwallRouter
import parsing.JsonParser
import profile.ApiResult
import profile.ApiResultMapper
import app.network2.Network2
import prefs.ChestTimer as AppPrefs
import prefs.Balance
import java.text.DateFormat

object MainUserHelper {

    private val TAG: String = MainUserHelper::class.java.getName()

    /**
     * Set only when a response carries an admin message; nothing here ever clears it, so an older
     * message stays until a newer one arrives.
     */
    var infoMessage: InfoMessageDto? = null
        private set

    val cacheHolder = JsonParser()

    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

    lateinit var appConfig: AppConfigBaseResponse
    /**
     * Set from a non-empty maintenance message even when the response is unsuccessful, and never
     * cleared here.
     */
    var updateMessage: String? = null
        private set

    /**
     * Replaced by the twitch channel of every successful response, even when that channel is null.
     */
    var dalnodorUser: DalnodorUserResponse? = null
        private set

    var refreshing = false
    var busy = false

    /**
     * An offer-completed event logs analytics and then still falls through to the attention/rate
     * choice. An invalid-account event shows only its own dialog and returns. A missing window
     * focus is logged, but the dialog is still attempted.
     */
    private fun showEventDialog(activity: Activity?, type: Int, gameName: String?, message: String?) {
        if (activity == null) {
            return
        }
        if (!activity.hasWindowFocus()) {
            Analytics.logError("can't show event dialog cause: ", Throwable("window has no focus"))
        }
        if (type == EventTypes.OFFER_COMPLETED_EVENT_TYPE.typeId) {
            Analytics.logEvent("OFFER_COMPLETED_EVENT")
        } else if (type == EventTypes.INVALID_ACCOUNT_EVENT_TYPE.typeId) {
            activity.buildDialog {
                setTitleRes(R.string.main_event_attention_title)
                setMessage(MessageFormatter.formatInvalidUsername(gameName))
                setNegativeButton(R.string.main_go_to_account_screen) {
                    Navigator.openAccountScreen(activity)
                }
            }.show()
            return
        }
        // Unknown type ids give null here and end in the rate dialog.
        val eventType = EventTypes.values().firstOrNull { it.typeId == type }
        if (eventType?.isAttention == true) {
            showAttentionDialog(activity, message)
        } else {
            showRateAppDialog(activity, message)
        }
    }

    /**
     * Events whose notifyUser is null or true are shown, one dialog each; only an explicit false
     * skips an event.
     */
    fun showUserEvents(activity: Activity?, user: UserSession) {
        user.events
            ?.filter { it.notifyUser != false }
            ?.takeIf { it.isNotEmpty() }
            ?.forEach {
                val type = it.type
                val payment = it.payment
                val loc = AppUtils.getSystemLanguage()
                Logger.debug(TAG, "Locale is $loc")
                val message = it.message
                val percent = user.bonusConfig?.referrerCompletionPercent
                // The game name from the event's extra takes priority, and the user's game name is
                // the fallback.
                val gameName = it.extra?.gameName ?: user.gameName
                showEventDialog(activity, type, gameName, message)
            }
    }

    /**
     * data.data must be non-null, because the !! throws otherwise. The method returns the session
     * only when updateFromResponse reports a change. A session that did not change is still saved,
     * but null is returned.
     */
    fun processMainUserResponse(data: ApiResult<MainUserResponse?>, currentUser: UserSession?, installedApps: List<String>? = null): UserSession? {
        val response = data.data!!
        // This runs before the success check, so a maintenance message is kept even from a failed
        // result.
        val adminMessage = response.adminMaintenanceMessage.orEmpty()
        if (adminMessage.isNotEmpty()) {
            updateMessage = adminMessage
        }
        // A null success counts as failure.
        if (data.success != true) {
            return null
        }
        appConfig = response
        if (appConfig.isUserAgreementReady == true) {
            AppPrefs.agreementAvailable.set(true)
        }
        NetworkService.applyBaseConfig(appConfig)
        // Every put below goes through this one editor and is written together at apply().
        // agreementAvailable, by contrast, is set immediately.
        val editor = AppPrefs.prefs.edit()
        val requiredClientVersion = response.apiRequiresClientVersion
        // the server asks for an update when it requires a client version above 75
        val askForUpdate = 75 < requiredClientVersion
        AppPrefs.updateAvailable.put(editor, askForUpdate)
        AppPrefs.updateUrl.put(editor, response.appUpdateUrl)
        // An outdated client is stopped by the update popup over every screen (AdFlowController).
        if (askForUpdate) AppUpdateStateHolder.setState(SessionRequiredAppUpdateState(response.appUpdateUrl))

        // A null currentUser starts a fresh session.
        val newUser = currentUser ?: UserSession()
        response.adminMessage?.let {
            this.infoMessage = it
        }
        val twitchRequest = response.twitchConfig
        val twitchChannel = response.twitchChannel
        // Picks the pay system matching the user's paySystemId and falls back to the first one. It
        // is null when the list is null or empty.
        val selectedPaySystem = response.paySystems
            ?.firstOrNull { it.id == response.user?.paySystemId }
            ?: response.paySystems?.firstOrNull()
        TipController.selectedPaySystem = selectedPaySystem
        TipController.webViewShown = TipController.selectedPaySystem?.isSecretCardEnabled == true
        this.dalnodorUser = twitchChannel
        TipController.showTip(twitchRequest, installedApps)

        // Enabled only when an update is required and the user has not dismissed it.
        newUser.enabled = askForUpdate && AppPrefs.updateDismissed.get() != true
        val updated = newUser.updateFromResponse(response)
        Balance.user.set(newUser)

        TipController.updateFromProfile(newUser)
        OfferProviderManager.getInstance().setConfig(response.currentOfferProvider, response.offerProviders, newUser.userId.orEmpty(), newUser.userRefCode.orEmpty())

        // If the stored psId is not offered any more, the selection is cleared. For example, psId
        // 5 with offered ids [1, 2] becomes -1. A null list leaves the selection as it is.
        newUser.paySystems?.let { list ->
            val selected = newUser.psId
            if (list.none { it.id == selected }) {
                newUser.psId = -1L
                newUser.setPaySystemSelection(null)
            }
        }
        newUser.saveToPreferences(editor)
        editor.apply()
        return if (updated) newUser else null
    }

    /**
     * Reloads the profile from the server into the user of this run; a failed call, or one that
     * answers with an exception (no account yet), changes nothing.
     */
    suspend fun updateUser() {
        val response = Network2.updateUser(false, null, null)
        // A null body, or one with hasException true or null, is ignored.
        if (response?.isSuccessful == true && response.body()?.hasException == false) {
            processMainUserResponse(ApiResultMapper.toUpdateResponse(response), Balance.user.session)
        }
    }

    /** Reloads the profile and the chest's state: whether the next attempt is free, and when. */
    suspend fun updateUserWithChests() {
        updateUser()
        // If the chest request fails or has no body, the chest preferences keep their old values,
        // while the profile reload has already happened.
        val chest = Network2.getChestSettings()?.body() ?: return
        // An expense of 0 or less means the next attempt is free, so expense 0 gives true.
        AppPrefs.hasFreeLotteryAttempt.set(chest.expense <= 0)
        AppPrefs.millisToNextChest.putLong(chest.nextFreeLotteryAttempt)
    }

    /**
     * Null turns the lottery off and leaves the stored free-attempt flag untouched. A non-null
     * value stores the flag and turns the lottery on.
     */
    fun updateLotteryState(hasFreeLotteryAttempt: Boolean?) {
        if (hasFreeLotteryAttempt != null) {
            AppPrefs.hasFreeLotteryAttempt.set(hasFreeLotteryAttempt)
            AppPrefs.lotteryEnabled.set(true)
        } else {
            AppPrefs.lotteryEnabled.set(false)
        }
    }

    fun showOfferwallTypes(context: Context) {
        // Maps each ad network to its localized menu title. MINI_GAMES is shown with the
        // ruby-tasks label.
        val titlesMap = mapOf(
                AdNetwork.TAPRESEARCH to ResourceHelper.getString(R.string.offerwalls_special_tasks, context),
                AdNetwork.TAPJOY to ResourceHelper.getString(R.string.offerwalls_diamond_tasks, context),
                AdNetwork.FYBER to ResourceHelper.getString(R.string.offerwalls_silver_tasks, context),
                AdNetwork.ADGATE to ResourceHelper.getString(R.string.offerwalls_royal_tasks, context),
                AdNetwork.POLLFISH to ResourceHelper.getString(R.string.offerwalls_more_tasks, context),
                AdNetwork.NORRAVIA to ResourceHelper.getString(R.string.offerwalls_pearl_tasks, context),
                AdNetwork.AYET to ResourceHelper.getString(R.string.offerwalls_magic_tasks, context),
                AdNetwork.PRIVONOR to ResourceHelper.getString(R.string.offerwalls_emerald_tasks, context),
                AdNetwork.MINI_GAMES to ResourceHelper.getString(R.string.offerwalls_ruby_tasks, context))
        // Consent is passed as a lambda, so the stored value is read whenever the router calls it,
        // not when this method runs.
        OfferwallRouter.show({
            AppPrefs.gdprConsent.get()
        }, {
            Analytics.logEvent("Show Ruby Tasks")
            Navigator.openRubyTasks(context)
        }, titlesMap
        )
    }


}

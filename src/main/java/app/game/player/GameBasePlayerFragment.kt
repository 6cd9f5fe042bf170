/*
 * Hosts a game in a web view and turns the game's events into reward popups and session requests.
 * setupWebView loads the page with the bridge from createBridge. handleStart and handleFail either
 * send network requests or use local session data, and the network results pass through
 * handleSessionStart or handleSessionFinish before reaching the abstract onSessionStarted or
 * onSessionFinished. playEvents shows a popup for the first queued event and records it as
 * currentEvent. Ad state changes then read that event's fields to decide which request to launch,
 * or hand the event to eventConsumer. The mission, the current event and the adWatched and
 * isSessionFinished flags are shared by all of these paths.
 */
package app.game.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebStorage
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.GameActivity
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GamesMissionDto
import api.ApiResponse
import api.data
import app.ads.rewarded.AdState
import app.games.settings.GameFragment
import app.games.settings.finishLevel
import app.games.settings.getGameUrl
import app.games.settings.getMissions
import app.games.settings.hasContinueScript
import app.games.settings.isUsingAssets
import app.games.settings.openContinueScript
import app.games.settings.openResetScript
import app.games.settings.startSession
import app.network.config.MessageFormatter
import app.session.handleResponseError
import app.ui.binding.GamePlayerBinding
import app.ui.isVisible
import app.ui.updateVisibility as toggleVisibility
import app.ui.updateVisibility
import app.util.Analytics
import app.util.ResourceHelper
import prefs.ChestTimer

abstract class GameBasePlayerFragment : GameFragment<GamePlayerBinding>(R.layout.game_player) {

    /**
     * Set to true by handleFail and set back to false when an extra-chance ad has been watched.
     */
    protected var isSessionFinished: Boolean = false
    protected var mission: GamesMissionDto? = null
    /**
     * While this is true, FAIL_LEVEL popups offer no extra-chance button.
     */
    protected var adWatched: Boolean = false
    internal var events: MutableList<GameEventDto> = ArrayList()

    /**
     * Set by playEvents; it shows the popup for one event and makes that event current.
     */
    internal var eventHandler: ((GameEventDto) -> Unit)? = null
    /**
     * Holds the event whose popup is showing; handleStateChanges reads it and eventConsumer clears
     * it.
     */
    internal var currentEvent: GameEventDto? = null
    /**
     * While this is true, isWebReady returns false.
     */
    protected var isInputLocked = false

    internal val backAction: () -> Unit = { activity?.onBackPressed() }
    internal val resumeAction: () -> Unit = { proceedToOffers() }

    // Restarts the session on reset events and applies the level a START_LEVEL event points to
    internal var eventConsumer: (GameEventDto) -> Unit = { event ->
        if (event.resetGameProcess) {
            // The reset script runs before handleStart, so the page is back in its start state
            // when the new session begins.
            injectScript()
            handleStart()
        }
        if (event.type == GameEventDto.Type.START_LEVEL) {
            // Event levels count from 1, so level 3 selects index 2. A level of 0 would give index
            // -1, and list[-1] throws.
            event.level?.let { selectLevel(it.toInt() - 1) }?.let { game ->
                gameActivity?.bindLevel(game)
            }
        }
        currentEvent = null
    }
    private var webClient: GameWebViewClient? = null

    // Falls back to the extra levels once the regular ones are used up
    internal fun selectLevel(index: Int?): GameLevelDto {
        val levels = mission?.config?.levels.orEmpty()
        val xtra = mission?.config?.extraLevels.orEmpty()
        // A null index falls back to the mission's completedLevel, and `!!` throws if the mission
        // or that value is null.
        var level: Int = index ?: mission?.completedLevel!!
        val useExtra = levels.size <= level && xtra.isNotEmpty()
        if (useExtra) {
            level -= levels.size
        }
        val list = if (useExtra) xtra else levels
        return if (list.size <= level) {
            list.last()
        } else {
            list[level]
        }
    }

    /**
     * The subclass supplies the popup controller that every event popup and dismissal goes
     * through.
     */
    abstract val viewModel: GamePopup
    abstract val gameId: Int
    abstract fun onSessionFinished(data: GameSessionFinishResponse)
    abstract fun onSessionStarted(data: GameSessionStartResponse)
    abstract fun createBridge(): GameResultListener

    /**
     * A watched ad and an ad wait timeout are handled alike. The first matching field of
     * currentEvent wins, in this order: double-reward token, extra-level unlock, extra chance,
     * then the default.
     */
    override fun handleStateChanges(changedStates: List<AdState>) {
        super.handleStateChanges(changedStates)
        changedStates.forEach {
            when (it) {
                AdState.AD_WATCHED, AdState.AD_WAITING_TIMEOUT -> {
                    val token = currentEvent?.doubleRewardToken
                    if (token != null) {
                        runWhenReady {
                            launchRequest(GameSessionStartCoroutine(this, token), GameSessionStartHandlerCoroutine(this))
                        }
                        // The return leaves the whole method, so any later states in changedStates
                        // are not handled.
                        return
                    } else if (currentEvent?.requiredToOpenExtraLevels == true) {
                        runWhenReady {
                            launchRequest(UnityStateRequestCoroutine(this), UnityStateErrorCoroutine(this))
                        }
                        return
                    } else if (currentEvent?.wasExtraChanceCalled == true) {
                        // These flags are set before the restart request, so the next FAIL_LEVEL
                        // popup offers no second extra chance.
                        adWatched = true
                        isSessionFinished = false
                        runWhenReady {
                            launchRequest(UnityStartDataLoader(this), UnityStartDataApplier(this))
                        }
                        return
                    } else {
                        // With no follow-up request, the ad is recorded for the chest timer and
                        // the popup is closed. The current event then runs through eventConsumer,
                        // which can reset the game or bind its level.
                        launch {
                            ChestTimer.isUserWatchedGameAd.setValue(true)
                            viewModel.dismiss()
                            currentEvent?.let(eventConsumer)
                        }
                    }
                }

                AdState.AD_SKIPPED -> launch(ResetAdWatchedFlag())
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment, and its session state, across configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        // The next view gets its own web view, which needs a new client.
        webClient = null
        super.onDestroyView()
    }

    /**
     * The game is cancelled with the activity only when isUsingAssets() is false.
     */
    override fun onDestroy() {
        viewModel.dismiss(false)
        isUsingAssets().takeIf { !it }?.let {
            gameActivity?.cancelGame(gameId)
        }
        super.onDestroy()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GamePlayerBinding =
        GamePlayerBinding::inflate

    /**
     * True when assets are not in use, or when no local mission has this gameId. handleStart and
     * handleFail use it to choose between network requests and local session data.
     */
    protected fun hasUnfinishedMission(): Boolean = !isUsingAssets() || getMissions().none { it.id == gameId }
    private fun hasExtraLevels(data: GamesMissionDto) = !data.config.extraLevels.isNullOrEmpty()

    /**
     * Only the first queued event is shown here. eventHandler stays set, and it captures game and
     * auto.
     */
    protected fun playEvents(game: GamesMissionDto, auto: Boolean) {
        eventHandler = { event ->
            val popupAction = createPopupModel(game, event, auto)
            val gameHolder = this
            viewModel.setInflater(layoutInflater)
                .setPrimaryAction(AdWatchedCheck(event, gameHolder))
                .setSecondaryAction(MissionFinishAction(event, gameHolder))
                .setDismissAction(EventRemovalAction(gameHolder, event))
                .setRestartAction(backAction)
                .setPopupType(popupAction)
                .showPopup()
            currentEvent = event
        }
        events.firstOrNull()?.let {
            eventHandler?.invoke(it)
        }
    }

    /**
     * Picks the level the same way selectLevel does, but always from game.completedLevel. The
     * number shown to the player is level + 1 within the chosen list, so 5 regular levels with
     * completedLevel 6 and 3 extras shows extra level 2. When the event has no reward, the
     * selected level's reward is used.
     */
    protected fun createPopupModel(game: GamesMissionDto, event: GameEventDto, auto: Boolean): BaseItem {
        val imageUrl = "https://api.gamehost.example/" + game.icon
        val levels = game.config.levels
        val xtras = game.config.extraLevels.orEmpty()
        val levelLimit = game.completedLevel!!
        var level = levelLimit
        val useExtra = levelLimit >= levels.size && xtras.isNotEmpty()
        if (useExtra) {
            level -= levels.size
        }
        val list = if (useExtra) xtras else levels
        val selectedLevel = if (list.size <= level) list.last() else list[level]
        return when (event.type) {
            GameEventDto.Type.START_LEVEL -> TaskItem(
                imageUrl,
                event.reward ?: selectedLevel.reward,
                event.showAd,
                MessageFormatter.formatStartTitle(selectedLevel.score),
                level + 1
            )

            GameEventDto.Type.PASS_LEVEL -> {
                Analytics.logEvent("Pass level")
                SuccessItem(
                    imageUrl,
                    event.reward ?: selectedLevel.reward,
                    event.showAd,
                    MessageFormatter.formatCompleteTitle(level + 1, list.size),
                    PopupSecondBtnConfig(
                        ResourceHelper.getString(R.string.game_popup_double_reward_text),
                        ResourceHelper.getColor(R.color.game_popup_double_reward_color),
                        R.drawable.game_ic_watch_ad
                    )
                )
            }

            GameEventDto.Type.FAIL_LEVEL -> {
                Analytics.logEvent("Fail level")
                // The extra-chance button appears only when the game has a continue script and no
                // extra-chance ad has been watched.
                val continuable = hasContinueScript(game) && !adWatched
                ProgressUpdate(
                    imageUrl,
                    event.reward ?: selectedLevel.reward,
                    event.showAd,
                    MessageFormatter.formatRestartSubtitle(((event.score!! / selectedLevel.score) * 100).toInt()),
                    if (continuable) PopupSecondBtnConfig(
                        ResourceHelper.getString(R.string.game_popup_extra_chance_text),
                        ResourceHelper.getColor(R.color.game_popup_extra_chance_color),
                        R.drawable.game_ic_watch_ad
                    ) else null
                )
            }

            // Unlike the other types, this one requires both reward and gameCount on the event.
            GameEventDto.Type.FREQUENCY_REWARD -> ProgressSuccess(
                imageUrl,
                event.reward!!,
                event.showAd,
                MessageFormatter.formatFrequencyComplete(event.gameCount!!)
            )

            GameEventDto.Type.MISSION_FINISHED -> {
                Analytics.logEvent("Mission Finished")
                FinishTextItem(
                    imageUrl,
                    event.reward ?: selectedLevel.reward,
                    event.showAd,
                    MessageFormatter.formatCompleteTitle(level + 1, list.size),
                    if (hasExtraLevels(game) && game.extraLevelsEnabled != true) PopupSecondBtnConfig(
                        ResourceHelper.getString(R.string.game_popup_additional_levels_text),
                        ResourceHelper.getColor(R.color.game_popup_extra_levels_color),
                        R.drawable.game_ic_extra_levels
                    ) else null
                )
            }

            GameEventDto.Type.DOUBLE_REWARD_COMPLETED -> {
                Analytics.logEvent("Pass level")
                SuccessItem(
                    imageUrl,
                    event.reward?.plus(selectedLevel.reward) ?: (selectedLevel.reward * 2),
                    event.showAd,
                    MessageFormatter.formatCompleteTitle(level + 1, list.size)
                )
            }
        }
    }

    /**
     * The page takes input only when no popup is showing, input is not locked, the web view is
     * visible and the fragment is resumed.
     */
    fun isWebReady(): Boolean = !viewModel.isShowing() && !isInputLocked && binding.gamePlayerWv.isVisible() && isResumed

    /**
     * The progress bar and the web view are always shown opposite to each other.
     */
    protected fun showLoading(target: GamePlayerBinding, show: Boolean) {
        target.gamePlayerPb.updateVisibility(show)
        target.gamePlayerWv.toggleVisibility(!show, true)
    }

    /**
     * Reads the whole reset script and runs it in the page; this does nothing when mission is
     * null.
     */
    internal fun injectScript() {
        mission?.let { data ->
            val inputStream = openResetScript(data)
            val script = inputStream.bufferedReader().readText()
            binding.gamePlayerWv.evaluateJavascript(script, null)
        }
    }

    /**
     * The continue script text serves as a format template for data truncated to an Int, so 12.9
     * is inserted as 12.
     */
    internal fun injectFormattedScript(data: Double) {
        mission?.let { scriptData ->
            val inputStream = openContinueScript(scriptData)
            val script = String.format(inputStream.bufferedReader().readText(), data.toInt())
            binding.gamePlayerWv.evaluateJavascript(script, null)
        }
    }

    /**
     * All web storage is cleared before the first load, and about:blank is loaded first; the
     * client receives the game URL and the bridge.
     */
    protected fun setupWebView() {
        mission?.let {
            // The client is created once per view; later calls keep the loaded page instead of
            // reloading it.
            if (webClient == null) {
                val url = getGameUrl(it)
                webClient = GameWebViewClient("about:blank", url, createBridge())
                binding.gamePlayerWv.settings.apply {
                    WebStorage.getInstance().deleteAllData()
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                }
                binding.gamePlayerWv.webViewClient = webClient!!
                binding.gamePlayerWv.loadUrl("about:blank")
            }
        }
    }

    /**
     * Passes handleStart as the callback to handleResponseError. On error the loading view stays
     * up and onSessionStarted is not called.
     */
    internal fun handleSessionStart(result: ApiResponse<GameSessionStartResponse?>?) {
        val errorOccurred = handleResponseError(result, requireContext()) {
            handleStart()
        }
        showLoading(binding, errorOccurred)
        if (errorOccurred) return
        result?.data?.let {
            onSessionStarted(it)
        }
    }

    /**
     * Works like handleSessionStart, with handleFail(score) as the error callback.
     */
    internal fun handleSessionFinish(result: ApiResponse<GameSessionFinishResponse?>?, score: Double) {
        val errorOccurred = handleResponseError(result, requireContext()) {
            handleFail(score)
        }
        showLoading(binding, errorOccurred)
        if (errorOccurred) return
        result?.data?.let {
            onSessionFinished(it)
        }
    }

    /**
     * Disables taps on the page and marks the session finished before the result comes in.
     */
    protected fun handleFail(score: Double) {
        binding.gamePlayerWv.isClickable = false
        isSessionFinished = true
        if (hasUnfinishedMission()) {
            runWhenReady {
                launchRequest(FinishDataLoader(this, score), FinishDataApplier(this, score))
            }
        } else {
            // If finishLevel returns null, the loading view keeps its state and onSessionFinished
            // is not called.
            finishLevel(gameId, score)?.let {
                showLoading(binding, false)
                onSessionFinished(it)
            }
        }
    }

    /**
     * Disables taps on the page, then either sends start requests or uses the local session from
     * startSession.
     */
    internal fun handleStart() {
        binding.gamePlayerWv.isClickable = false
        if (hasUnfinishedMission()) {
            runWhenReady {
                launchRequest(StartDataLoader(this), StartDataApplier(this))
            }
        } else {
            // If startSession returns null, nothing further happens and onSessionStarted is not
            // called.
            startSession(gameId)?.let {
                showLoading(binding, false)
                onSessionStarted(it)
            }
        }
    }
}

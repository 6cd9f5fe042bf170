/*
 * Shows the player's point balance, tournament details and a list of playable missions, all taken
 * from one games-settings response loaded over the network at view creation and again on each
 * swipe-to-refresh. The last response is kept in a field and published to GamesSettingsHolder, and
 * a retained instance lets a recreated view rebind it without waiting for the network. Tapping a
 * mission opens its game, or first downloads it and then retries the same check.
 */
package app.game.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import api.data
import app.config2.AppConfigStore as AppConfig
import app.ui.binding.GameMainBinding
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.games.GamesMissionDto
import com.ixritec.common.network.models.games.GamesSettingsResponse
import app.network.config.MessageFormatter
import app.games.settings.GameFragment
import app.games.settings.GamesSettingsHolder
import app.games.settings.formatDuration
import app.games.settings.getMissions
import app.games.settings.isGameAvailable as hasIndexPage
import app.games.settings.hasResetScript
import app.games.settings.isUsingAssets
import app.games.settings.loadGame
import app.games.settings.loadGameIcon
import app.network2.Network2
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import app.session.formatCount
import app.session.handleResponseError
import app.session.setHighlightedText
import app.ui.buildFragmentDialog
import app.ui.makeToast
import app.ui.updateVisibilityAll
import app.ui.updateVisibilityAlt
import app.util.Analytics
import app.util.getColor
import app.util.getDrawable
import java.util.concurrent.TimeUnit

class GameMainFragment : GameFragment<GameMainBinding>(R.layout.game_main) {

    private lateinit var adapter: GameMissionAdapter
    /**
     * Last applied response; stays null until a load applies one, and is reset to null if a
     * successful response carries no data.
     */
    private var settings: GamesSettingsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment keeps this instance, and so the settings field, across configuration
        // changes, while the view and adapter are rebuilt.
        retainInstance = true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GameMainBinding = GameMainBinding::inflate

    /**
     * The adapter starts in PROGRESS with its footer on, and that state is what setLoadingState
     * later uses to tell that the list has not been filled yet.
     */
    override fun GameMainBinding.initViews(view: View, savedInstanceState: Bundle?) {
        infoCl.setOnClickListener { gameActivity?.openGameTop() }
        swipeRefresh.setOnRefreshListener { loadGamesSettings() }
        val tooltipTitleColor = getColor(R.color.game_tip_title_text_color)
        val tooltipTextColor = getColor(R.color.game_primary_text_color)
        pointsLl.setOnClickListener {
            val builder = TicketTipAlertBuilder(this@GameMainFragment, tooltipTitleColor, tooltipTextColor)
            buildFragmentDialog(init = builder).show()
        }
        infoLeaderboardTipTv.setOnClickListener {
            Analytics.logEvent("Open game tip")
            val builder = PointsTipAlertBuilder(this@GameMainFragment, tooltipTitleColor, tooltipTextColor)
            buildFragmentDialog(init = builder).show()
        }
        gamesSubtitleTv.text = MessageFormatter.formatGamesSubtitle()
        setHighlightedText(infoLeaderboardTipTv,
            "**%s**".format(MessageFormatter.formatLeaderboardTip()),
            tooltipTextColor
        )
        adapter = GameMissionAdapter(::startMiniGame)
        adapter.setState(LoadMoreAdapter.State.PROGRESS)
        adapter.setFooterEnabled(true)
        gamesRv.adapter = adapter
        gamesRv.layoutManager = LinearLayoutManager(requireContext())
        loadGamesSettings()
    }

    private fun loadGamesSettings() {
        // The spinner replaces the content only when nothing is cached, so a refresh over existing
        // settings leaves the screen visible.
        setLoadingState(binding, settings == null)
        withProgress {
            launchRequest(
                request = { Network2.getGamesSettings() },
                onResult = { settingsResponse -> handleSettingsResult(settingsResponse) }
            )
        }
    }

    private fun handleSettingsResult(settingsResponse: ApiResponse<GamesSettingsResponse?>?) {
        // The pull-to-refresh spinner stops on every outcome, success or error.
        binding.swipeRefresh.isRefreshing = false
        // handleResponseError returns true on failure and is given a callback that restarts the
        // whole load.
        val hasError = handleResponseError(settingsResponse, requireContext()) {
            loadGamesSettings()
        }
        // On failure the loading state stays on, so the progress bar remains and the content stays
        // hidden.
        setLoadingState(binding, hasError)
        if (hasError) {
            return
        }
        applySettings(settingsResponse?.data)
    }

    private fun applySettings(settings: GamesSettingsResponse?) {
        this.settings = settings
        GamesSettingsHolder.setSettings(settings)
        if (settings != null) {
            bindGameSettings(binding, settings)
        }
    }

    /**
     * When hiding the spinner while the adapter is still in PROGRESS, cached settings are bound
     * first. After a rotation, for example, the new empty list gets the cached missions before the
     * fresh response arrives.
     */
    private fun setLoadingState(binding: GameMainBinding, show: Boolean) {
        if (!show) {
            when (adapter.getState()) {
                LoadMoreAdapter.State.PROGRESS -> {
                    settings?.let { bindGameSettings(binding, it) }
                }
                else -> {}
            }
        }
        binding.progressBar.updateVisibilityAlt(show)
        listOf<View>(
            binding.userIconIv,
            binding.pointsLl,
            binding.infoCl,
            binding.gamesTitleTv,
            binding.gamesSubtitleTv,
            binding.gamesRv
        ).updateVisibilityAll(!show)
    }

    private fun bindGameSettings(binding: GameMainBinding, settings: GamesSettingsResponse) {
        // Fractional rewards are truncated by toInt, so 12.9 shows as 12.
        val points = settings.totalReward.toInt()
        // celebrate a changed balance with confetti
        if (binding.pointsValueTv.text.isNotEmpty() && binding.pointsValueTv.text != points.toString()) {
            // Empty text means this view has never been bound, so the first bind shows no
            // confetti; a later change such as "120" to "150" fires up to 20 ticket particles over
            // 100 ms from the balance row's top-left corner.
            binding.konfettiView.start(
                Party(
                    spread = 360,
                    speed = 20f,
                    damping = 0.95f,
                    size = listOf(Size(30)),
                    shapes = listOf(Shape.DrawableShape(getDrawable(R.drawable.game_balance_ticket_icon)!!, false)),
                    timeToLive = 350L,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(20),
                    position = Position.Absolute(binding.pointsLl.left.toFloat(), binding.pointsLl.top.toFloat()),
                    rotation = Rotation.enabled()
                )
            )
        }
        binding.pointsValueTv.text = points.toString()
        binding.userIconIv.loadGameIcon(settings.user.iconUrl)
        // tournament
        val tournament = settings.tournament
        binding.infoPromoTimerTv.text = formatDuration(tournament.score)
        binding.infoRewardValueTv.text = formatCount(tournament.reward.toInt())
        binding.infoLeaderboardHintTv.text = MessageFormatter.formatLeaderboardHint(points = settings.tournamentMinPoints.toInt())
        // missions that still have levels left to play
        val missions = settings.missions
            .filter { mission ->
                val allLevelsCount = (mission.config.levels?.size ?: 0) + mission.config.extraLevels.size
                (mission.completedLevel ?: 0) < allLevelsCount
            }
            .filter { mission ->
                hasResetScript(mission)
            }
            .toMutableList()
        // The list built above keeps a mission only while completedLevel (null counts as 0) is
        // below levels plus extraLevels: with 5+2 levels, 6 completed stays and 7 drops, and a
        // mission with no levels is dropped. In assets mode, getMissions() entries are appended
        // without this filtering.
        if (isUsingAssets()) {
            missions.addAll(getMissions())
        }
        // The list is replaced wholesale on each bind rather than appended, and the footer is
        // turned off once real items exist.
        adapter.setLoadingMore(false)
        adapter.clearItems()
        adapter.setState(LoadMoreAdapter.State.ITEMS)
        adapter.addItems(missions)
        adapter.setFooterEnabled(false)
    }

    /**
     * After a successful download the method calls itself, so the availability check runs again
     * before the game is opened.
     */
    private fun startMiniGame(mission: GamesMissionDto) {
        Analytics.logEvent("Start mini game")
        if (hasIndexPage(mission)) {
            openGame(mission)
        } else {
            // In debug builds using assets, a missing game only raises a toast and nothing is
            // downloaded.
            if (AppConfig.debugEnabled && isUsingAssets()) {
                makeToast("There is no game with id = ${mission.id} in android assets!")
                return
            }
            gameActivity?.showLoadingDialog()
            loadGame(mission) { success ->
                gameActivity?.dismissLoadingDialog()
                if (success) {
                    startMiniGame(mission)
                } else {
                    makeToast(R.string.game_main_cant_download_game_toast_text)
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment through its public no-arg constructor, looked up by reflection.
         */
        fun newInstance(): GameMainFragment = GameMainFragment::class.java.getConstructor().newInstance()
    }
}

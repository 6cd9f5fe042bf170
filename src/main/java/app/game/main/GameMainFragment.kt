package app.game.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import appconfig.AppConfig
import app.ui.binding.GameMainBinding
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.games.GamesMissionDto
import com.ixritec.common.network.models.games.GamesSettingsResponse
import app.network.config.MessageFormatter
import app.games.settings.GameFragment
import app.games.settings.GamesSettingsHolder
import games.formatDuration
import games.getMissions
import games.hasIndexPage
import games.hasResetScript
import games.isUsingAssets
import games.loadGame
import games.loadGameIcon
import app.network2.Network2
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import session.formatCount
import session.handleResponseError
import session.setHighlightedText
import ui.buildFragmentDialog
import ui.makeToast
import ui.updateVisibilityAll
import ui.updateVisibilityAlt
import app.util.Analytics
import util.getColor
import util.getDrawable
import java.util.concurrent.TimeUnit

class GameMainFragment : GameFragment<GameMainBinding>(R.layout.game_main) {

    private lateinit var adapter: GameMissionAdapter
    private var settings: GamesSettingsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so the settings field
        // survives rotation and the loader is skipped on the next load.
        retainInstance = true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GameMainBinding = GameMainBinding::inflate

    override fun GameMainBinding.onViewCreated(view: View, savedInstanceState: Bundle?) {
        gameMainInfoCl.setOnClickListener { showLoadingDialog() }
        swipeRefresh.setOnRefreshListener { loadGamesSettings() }
        val tooltipTitleColor = getColor(R.color.game_tip_title_text_color)
        val tooltipTextColor = getColor(R.color.game_primary_text_color)
        gameMainPointsLl.setOnClickListener {
            val builder = TicketTipAlertBuilder(this@GameMainFragment, tooltipTitleColor, tooltipTextColor)
            buildFragmentDialog(builder = builder).show()
        }
        gameMainInfoLeaderboardTipTv.setOnClickListener {
            Analytics.logEvent("Open game tip")
            val builder = PointsTipAlertBuilder(this@GameMainFragment, tooltipTitleColor, tooltipTextColor)
            buildFragmentDialog(builder = builder).show()
        }
        gameMainGamesSubtitleTv.text = MessageFormatter.formatGamesSubtitle()
        gameMainInfoLeaderboardTipTv.setHighlightedText(
            "**%s**".format(MessageFormatter.formatLeaderboardTip()),
            tooltipTextColor
        )
        adapter = GameMissionAdapter(onClickListener = ::startMiniGame)
        adapter.state = LoadMoreAdapter.State.PROGRESS
        adapter.isFooterEnabledProp = true
        gameMainGamesRv.adapter = adapter
        gameMainGamesRv.layoutManager = LinearLayoutManager(requireContext())
        loadGamesSettings()
    }

    private fun loadGamesSettings() {
        // The full-screen loader shows only before any settings have arrived; later reloads, such
        // as pull-to-refresh, keep the current content visible.
        setLoadingState(binding, settings == null)
        withProgress {
            launchRequest(
                request = { Network2.getGamesSettings() },
                success = { settingsResponse -> handleSettingsResult(settingsResponse) }
            )
        }
    }

    private fun handleSettingsResult(settingsResponse: ApiResponse<GamesSettingsResponse>?) {
        // The swipe spinner is stopped before error handling so it never stays spinning after a
        // failed response.
        binding.swipeRefresh.isRefreshing = false
        val hasError = handleResponseError(settingsResponse, requireContext()) {
            loadGamesSettings()
        }
        // On error the content stays hidden behind the progress bar; the retry callback passed
        // above calls loadGamesSettings again.
        setLoadingState(binding, hasError)
        if (hasError) {
            return
        }
        applySettings(settingsResponse?.data)
    }

    private fun applySettings(settings: GamesSettingsResponse?) {
        // A null body still clears the cached settings and the shared holder, but leaves the
        // screen bound to whatever was shown before.
        this.settings = settings
        GamesSettingsHolder.setSettings(settings)
        if (settings != null) {
            bindGameSettings(binding, settings)
        }
    }

    private fun setLoadingState(binding: GameMainBinding, show: Boolean) {
        if (!show) {
            // Leaving the loading state while the adapter still shows its progress footer rebinds
            // cached settings, so a failed refresh after an earlier success still fills the list
            // from the last good response.
            when (adapter.state) {
                LoadMoreAdapter.State.PROGRESS -> {
                    settings?.let { bindGameSettings(binding, it) }
                }
            }
        }
        binding.progressBar.updateVisibilityAlt(show)
        listOf<View>(
            binding.gameMainUserIconIv,
            binding.gameMainPointsLl,
            binding.gameMainInfoCl,
            binding.gameMainGamesTitleTv,
            binding.gameMainGamesSubtitleTv,
            binding.gameMainGamesRv
        ).updateVisibilityAll(!show)
    }

    private fun bindGameSettings(binding: GameMainBinding, settings: GamesSettingsResponse) {
        val points = settings.totalReward.toInt()
        // celebrate a changed balance with confetti
        if (binding.gameMainPointsValueTv.text.isNotEmpty() && binding.gameMainPointsValueTv.text != points.toString()) {
            binding.konfettiView.start(
                Party(
                    spread = 360,
                    speed = 20f,
                    damping = 0.95f,
                    size = listOf(Size(30)),
                    shapes = listOf(Shape.DrawableShape(getDrawable(R.drawable.game_balance_ticket_icon)!!, false)),
                    timeToLive = 350L,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(20),
                    position = Position.Absolute(binding.confettiOriginView.left.toFloat(), binding.confettiOriginView.top.toFloat()),
                    rotation = Rotation.enabled()
                )
            )
        }
        binding.gameMainPointsValueTv.text = points.toString()
        binding.gameMainUserIconIv.loadGameIcon(settings.user.iconUrl)
        // tournament
        val tournament = settings.tournament
        binding.infoPromoTimerTv.text = tournament.score.formatDuration()
        binding.infoRewardValueTv.text = tournament.reward.toInt().formatCount()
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
        // Missions from getMissions are appended without the level or reset-script filters applied
        // above.
        if (isUsingAssets) {
            missions.addAll(getMissions())
        }
        // The list is cleared and refilled on every bind, and the footer is turned off so the
        // progress row from onViewCreated disappears.
        adapter.isLoadingMore = false
        adapter.clear()
        adapter.state = LoadMoreAdapter.State.ITEMS
        adapter.addAll(missions)
        adapter.isFooterEnabledProp = false
    }

    /**
     * With no index page the game is downloaded first, then this method is called again so the
     * same check decides whether it can open; a failed download ends with a toast instead of
     * another attempt.
     */
    private fun startMiniGame(mission: GamesMissionDto) {
        Analytics.logEvent("Start mini game")
        if (hasIndexPage(mission)) {
            openGame(mission)
        } else {
            // In debug builds that read missions from assets, a missing game is reported and never
            // downloaded.
            if (AppConfig.debugEnabled && isUsingAssets) {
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
         * Built through the public no-argument constructor via reflection.
         */
        fun newInstance(): GameMainFragment = GameMainFragment::class.java.getConstructor().newInstance()
    }
}

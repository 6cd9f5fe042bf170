/*
 * Shows the games leaderboard screen: loadGamesTop requests Network2.getGamesTop and stores the
 * result in lastResponse, and bindResponse fills the header fields and the list adapter from it.
 * applyLoadingState swaps the progress bar and the content views, and rebinds lastResponse when
 * loading ends while the list is still in PROGRESS. setBottomUserLayout fills the current user's
 * bar and appends a spacer row as tall as that bar. The retained instance keeps the adapter and
 * lastResponse across view recreation, so a new view can show cached data before the request
 * returns.
 */
package gametop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.games.settings.GameFragment
import app.games.settings.GamesSettingsHolder
import app.games.settings.formatDuration
import app.games.settings.loadGameIcon
import app.network.config.MessageFormatter
import app.network2.Network2
import app.session.formatCount
import app.session.handleResponseError
import app.session.setHighlightedText
import app.ui.binding.GameTopBinding
import app.ui.binding.UserScopeBinding
import app.ui.updateVisibility
import app.ui.updateVisibilityAll
import api.data
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.network.models.games.GameLeaderboardCurrentUserDto
import com.ixritec.common.network.models.games.GameLeaderboardItemDto
import com.ixritec.common.network.models.games.GamesTopResponse

/**
 * Экран рейтинга.
 */
class GameTopFragment : GameFragment<GameTopBinding>(R.layout.game_top) {

    /**
     * Supplies the shared inflater object as the binding factory.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GameTopBinding =
        GameTopBindingInflater

    /**
     * Created with the fragment, not the view, so with a retained instance it outlives each view;
     * onDestroyView detaches it for that reason.
     */
    private val adapter = GamesTopAdapter()

    /**
     * Последний загруженный ответ для отображения
     */
    private var lastResponse: GamesTopResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its adapter and lastResponse, across configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        // The kept adapter must not hold on to the list of a destroyed view.
        binding.gameRv.adapter = null
        super.onDestroyView()
    }

    override fun GameTopBinding.initViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Pull-to-refresh repeats the same request; the spinner is turned off in the response
        // callback.
        refreshLayout.setOnRefreshListener {
            loadGamesTop()
        }

        // Each new view starts the list in PROGRESS with the footer on, which lets
        // applyLoadingState rebind cached data once loading ends.
        adapter.setState(LoadMoreAdapter.State.PROGRESS)
        adapter.setFooterEnabled(true)
        gameRv.adapter = adapter
        gameRv.layoutManager = LinearLayoutManager(requireContext())
        // On a recreated view lastResponse may already hold data, so the user bar is restored at
        // once; on first open it is null and the bar is hidden.
        setBottomUserLayout(bottomUserToolbar, lastResponse?.leaderboard?.userData)
        loadGamesTop()
    }

    private fun loadGamesTop() {
        // Лоадер показываем, только если ещё нет загруженных данных.
        applyLoadingState(binding, lastResponse == null)

        runWhenReady {
            executeRequest({ Network2.getGamesTop() }) { result ->
                binding.refreshLayout.isRefreshing = false
                // loadGamesTop is passed as the callback; a true result keeps the progress bar up
                // and the content hidden, and returns without touching lastResponse.
                val blocked: Boolean = handleResponseError(result, requireContext(), ::loadGamesTop)
                // On success this runs before lastResponse is replaced, so a list still in
                // PROGRESS first shows the previous response, then is rebound below.
                applyLoadingState(binding, blocked)
                if (blocked) {
                    return@executeRequest
                }

                // Null data still overwrites lastResponse, but nothing is rebound, so the screen
                // keeps what it showed.
                val response = result?.data
                // Сохраняем последний результат и отображаем его.
                lastResponse = response
                response?.let { finalResponse ->
                    bindResponse(binding, finalResponse)
                }
            }
        }
    }

    /**
     * Обновляем UI состояния ожидания загрузки.
     */
    private fun applyLoadingState(binding: GameTopBinding, loading: Boolean) = with(binding) {
        // Если загрузка завершилась, а список всё ещё в состоянии прогресса, показываем последние данные, если они есть.
        if (!loading && adapter.getState() == LoadMoreAdapter.State.PROGRESS) {
            lastResponse?.let { lastResponse ->
                bindResponse(this, lastResponse)
            }
        }
        pb.updateVisibility(loading)
        // Each of these views is visible only when the progress bar is not.
        listOf(
            userIconIv,
            pointsLl,
            infoPromoTimerTv,
            infoCl,
            playersHintTv,
            rewardHintTv,
            gameRv,
            decorationIv328,
            decorationIv329,
            decorationIv330,
            decorationIv331,
            decorationIv333,
            decorationIv327,
            decorationIv332,
        ).updateVisibilityAll(!loading)
    }

    /**
     * Отображение для загруженных данных.
     */
    private fun bindResponse(binding: GameTopBinding, response: GamesTopResponse) = with(binding) {
        // toInt truncates, so a total of 12.9 shows as "12".
        pointsValueTv.text = response.totalReward.toInt().toString()
        userIconIv.loadGameIcon(response.user.iconUrl)
        infoPromoTimerTv.text = formatDuration(response.timeToEndMs, true)
        infoRewardValueTv.text = formatCount(response.jackpot.toInt())

        // Если список лидеров пуст, отображаем список наград.
        val items = response.leaderboard.data.takeIf { it.isNotEmpty() }
            ?: response.rewards.mapIndexed { index: Int, reward: Double ->
                GameLeaderboardItemDto(null, index + 1, null, reward)
            }

        // Clearing before adding drops the old rows and any earlier spacer, so a refresh does not
        // duplicate them.
        adapter.setLoadingMore(false)
        adapter.clearItems()
        adapter.setState(LoadMoreAdapter.State.ITEMS)
        adapter.addItems(items.map(::GamesTopRVTopItem))
        adapter.setFooterEnabled(false)
        // Called after the rows are added, so the posted spacer lands after them.
        setBottomUserLayout(bottomUserToolbar, response.leaderboard.userData)
    }

    private fun setBottomUserLayout(
        binding: UserScopeBinding,
        data: GameLeaderboardCurrentUserDto?
    ) {
        // Without user data the bar is hidden and no spacer is added.
        binding.container.updateVisibility(data != null)
        data ?: return

        // post defers until the container has been laid out, so its height is measured rather than
        // zero.
        binding.container.post {
            // Отображаем пустую строку высоту бара с текущим юзером.
            adapter.addItem(GamesTopRVEmptyItem(binding.container.height))
            adapter.notifyItemChanged(adapter.getDataSize())
        }

        // The settings value and the rating, truncated to Int, are both formatted into the bar
        // text.
        val minimumSpends = GamesSettingsHolder.getSettingsValueBoxed()

        binding.userIconIv.loadGameIcon(data.user.iconUrl)
        setHighlightedText(binding.userScopeTxt,
            MessageFormatter.formatTopUserScope(data.rating.toInt(), minimumSpends),
            ResourceHelper.getColor(R.color.game_primary_text_color),
        )
    }

    companion object {
        /**
         * Builds the fragment through its public no-argument constructor, with no arguments
         * bundle.
         */
        fun newInstance(): GameTopFragment = GameTopFragment::class.java.getConstructor().newInstance()
    }
}

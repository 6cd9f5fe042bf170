/*
 * Hosts the game web view and registers itself as the GameResultListener, so score and finish
 * callbacks from the game come back to this class. onActivityCreated restores gameId, makes the
 * web view unclickable and calls handleStart. onSessionStarted and onSessionFinished then sort the
 * server events by type, mark which ones reset the game, store them in events and call playEvents
 * before making the view clickable again. onScoreUpdated checks the score against the current
 * level's target and either reports progress or goes through onFinished.
 */
package app.game.player

import android.os.Bundle
import android.view.View
import app.ui.binding.GamePlayerBinding
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import prefs.ChestTimer

class GamePlayerFragment : GameBasePlayerFragment(), GameResultListener {

    companion object {

        /**
         * gameId is set directly on the instance rather than through arguments;
         * onSaveInstanceState and onActivityCreated carry it across recreation.
         */
        fun newInstance(gameId: Int): GamePlayerFragment {
            val args = GamePlayerFragment()
            args.gameId = gameId
            return args
        }
    }

    override val viewModel: GamePopup = GamePopup()
    /**
     * -1 means unset; a saved value replaces it only when that value is not -1.
     */
    override var gameId: Int = -1

    override fun createBridge(): GameResultListener = this@GamePlayerFragment

    override fun GamePlayerBinding.initViews(view: View, savedInstanceState: Bundle?) {
        showLoading(this, true)
    }

    override fun onSessionFinished(data: GameSessionFinishResponse) {
        events.clear()
        // completedLevel is one less than the server level, e.g. level 3 gives 2, which
        // onScoreUpdated uses as a zero-based index.
        data.mission.completedLevel = data.level - 1
        // Sort events by type before any processing
        data.events = data.events.sortedWith(SessionFinishEventComparator<GameEventDto>())
        val sortedEvents = data.events
        // A MISSION_FINISHED event anywhere in the list locks input, and it also stops PASS_LEVEL
        // events from resetting the game below.
        isInputLocked = sortedEvents.any { it.type == GameEventDto.Type.MISSION_FINISHED }
        // The flag becomes true only when no event asks for an ad.
        ChestTimer.isUserWatchedGameAd.set(!sortedEvents.any { it.showAd })
        // map changes each DTO in place and returns the same objects, so data.events carries these
        // flags too.
        this@GamePlayerFragment.events = sortedEvents.map {
            // FAIL_LEVEL always resets, PASS_LEVEL resets only while input is unlocked, and every
            // other type never does.
            it.resetGameProcess = when (it.type) {
                GameEventDto.Type.PASS_LEVEL -> !isInputLocked
                GameEventDto.Type.FAIL_LEVEL -> true
                else -> false
            }
            // Only PASS_LEVEL events get the response's double reward token; all others are
            // cleared to null.
            it.doubleRewardToken = if (it.type == GameEventDto.Type.PASS_LEVEL) {
                data.doubleRewardToken
            } else {
                null
            }
            it
        }.toMutableList()
        // Playback here passes false, while onSessionStarted passes true; clicks come back only
        // after playback is requested.
        playEvents(data.mission, false)
        binding.gamePlayerWv.isClickable = true
    }

    override fun onFinished(score: Int) {
        // No fail is reported before the web view is ready or once the session is already
        // finished.
        if (isWebReady() && !isSessionFinished) {
            launchInScope {
                handleFail(score.toDouble())
            }
        }
    }

    override fun onScoreUpdated(score: Int) {
        launchInScope {
            // A missing mission or config gives empty lists, while checkNotNull throws
            // IllegalStateException if mission or completedLevel is null.
            val levels = mission?.config?.levels ?: emptyList()
            val extraLevels = mission?.config?.extraLevels ?: emptyList()
            var levelNumber = checkNotNull(mission?.completedLevel)
            var isExtraLevel = false
            // Indexes past the regular levels move into extraLevels: with 5 levels and
            // completedLevel 6, extraLevels[1] is used. If extraLevels is empty, the index stays
            // on levels.
            if (levelNumber >= levels.size && extraLevels.isNotEmpty()) {
                levelNumber -= levels.size
                isExtraLevel = true
            }
            val currentLevel = if (isExtraLevel) extraLevels[levelNumber] else levels[levelNumber]
            // Reaching the target converted with toInt finishes the level; otherwise the raw score
            // is sent as progress.
            if (score >= currentLevel.score.toInt()) {
                onFinished(score)
                gameActivity?.showFinishedState()
            } else {
                gameActivity?.updateProgress(score)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // gameId is restored before super.onActivityCreated and handleStart run.
        if (savedInstanceState != null) {
            val gameId = savedInstanceState.getInt("GAME_ID_KEY", -1)
            if (gameId != -1) {
                this.gameId = gameId
            }
        }
        super.onActivityCreated(savedInstanceState)
        // The view stays unclickable until a start or finish response has been played.
        binding.gamePlayerWv.isClickable = false
        handleStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onActivityCreated.
        outState.putInt("GAME_ID_KEY", gameId)
    }

    override fun onSessionStarted(data: GameSessionStartResponse) {
        // Per-session state is reset, and the mission that onScoreUpdated reads is stored.
        events.clear()
        adWatched = false
        isSessionFinished = false
        this.mission = data.mission
        // setupWebView is queued on the view and runs after this method returns.
        binding.gamePlayerWv.post { setupWebView() }
        data.mission.completedLevel = data.level - 1
        // Sort events by type before any processing
        data.events = data.events.sortedWith(SessionStartEventComparator<GameEventDto>())
        val sortedEvents = data.events
        gameActivity?.updateLevelProgress(data.gamesCount)
        isInputLocked = sortedEvents.any { it.type == GameEventDto.Type.MISSION_FINISHED }
        ChestTimer.isUserWatchedGameAd.set(!sortedEvents.any { it.showAd })
        this@GamePlayerFragment.events = sortedEvents.map {
            it.resetGameProcess = when (it.type) {
                GameEventDto.Type.PASS_LEVEL -> !isInputLocked
                GameEventDto.Type.FAIL_LEVEL -> true
                else -> false
            }
            it
        }.toMutableList()
        playEvents(data.mission, true)
        binding.gamePlayerWv.isClickable = true
    }

    private class SessionStartEventComparator<T> : Comparator<GameEventDto> {
        /**
         * Events are ordered by type ordinal, and compareValues puts a null event or type first.
         */
        override fun compare(event1: GameEventDto?, event2: GameEventDto?): Int = compareValues(event1?.type?.ordinal, event2?.type?.ordinal)
    }

    private class SessionFinishEventComparator<T> : Comparator<GameEventDto> {
        /**
         * The ordering by type ordinal is the same as in the start comparator.
         */
        override fun compare(event1: GameEventDto?, event2: GameEventDto?): Int = compareValues(event1?.type?.ordinal, event2?.type?.ordinal)
    }
}

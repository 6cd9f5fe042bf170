/*
 * Hosts the game screens in one container. onCreate adds the main fragment once, and
 * openGamePlayer and openGameTop replace it while pushing back-stack entries. Three toolbar
 * layouts share the player toolbar: showOnlyToolbar shows one of them, and setupToolbars restores
 * the base toolbar whenever the back stack empties. The player fragment's screens drive those
 * toolbars through bindLevel, updateProgress, updateLevelProgress and showFinishedState. Back
 * presses over a ready player go through a confirmation dialog whose positive button calls the
 * superclass handler directly.
 */
package com.ixritec.common.gui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.Analytics
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.BaseFragment
import com.ixritec.common.gui.base.ViewBindingActivity
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GamesMissionDto
import databinding.ActivityGameBinding
import dialogs.LoadingDialog
import app.network.config.MessageFormatter as CoinFormatter
import app.game.main.GameMainFragment
import app.game.player.GamePlayerFragment
import app.games.settings.GamesSettingsHolder
import gametop.GameTopFragment
import app.network2.Network2
import app.ui.buildDialog
import app.ui.hide
import app.ui.hideAll
import app.ui.show
import app.ui.showAll

class GameActivity : ViewBindingActivity<ActivityGameBinding>() {

    companion object {
        /**
         * The intent uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start
         * the activity from outside an activity context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context.applicationContext, GameActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Built in onCreate, so it is null before then, and showLoadingDialog and dismissLoadingDialog
     * have nothing to act on.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun createLoadingDialog() {
        val frames = listOf(
            R.drawable.ic_game_loading_dialog,
            R.drawable.ic_game_loading_dialog_full
        )

        loadingDialog = LoadingDialog().apply {
            setImages(frames)
            setHideOnTouch(false)
            setDimAmount(0.5f)
            offset = 0
            duration = 16
            delay = 200
            repeat = 10
            property = "rotationY"
            animationDuration = 600
            startValue = 0f
            endValue = 180f
            pivot = 0f
            setAlpha(1f)
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityGameBinding {
        return ActivityGameBinding::inflate
    }

    /**
     * Routes the toolbar back button through onBackPressed, so the exit confirmation applies to it
     * as well.
     */
    private fun onBackButtonClick(view: View) = onBackPressed()

    /**
     * Runs on every back-stack change, but acts only on returning to the root fragment. It unlocks
     * the portrait orientation set by openGamePlayer and puts back the base toolbar.
     */
    private fun resetToolbarsOnBackStack() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            setupToolbars(binding)
        }
    }

    /**
     * Lets DialogPositiveListener leave without going through onBackPressed again, which would
     * otherwise reopen the same dialog.
     */
    internal fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Checks the last fragment in the manager's list; an empty list or any other fragment type
     * gives false.
     */
    private fun isTopFragmentDismissible(): Boolean {
        val fragment: Fragment? = supportFragmentManager.fragments.lastOrNull()
        if (fragment !is GamePlayerFragment) {
            return false
        }
        return fragment.isWebReady()
    }

    override fun onBackPressed() {
        if (isTopFragmentDismissible()) {
            buildDialog {
                setMessageRes(R.string.game_player_exit_dialog_text)
                setPositiveButton(
                    R.string.game_player_exit_dialog_positive_button_text,
                    DialogPositiveListener(this@GameActivity)
                )
                // Cancel only closes the dialog, and the player stays open.
                setCancelButton { }
            }.show()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbars(binding)
        createLoadingDialog()

        // On recreation the fragment manager restores the container's fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null){
            supportFragmentManager.beginTransaction()
                .add(R.id.game_container, GameMainFragment.newInstance(), "GAME")
                .commit()
        }

        supportFragmentManager.addOnBackStackChangedListener { resetToolbarsOnBackStack() }
    }

    /**
     * Example: for the score layout, the levels and finished layouts plus the base toolbar are
     * hidden, and the player toolbar and score layout are shown.
     */
    private fun showOnlyToolbar(binding: ActivityGameBinding, toolbar: ConstraintLayout) {
        val layouts = listOf(
            binding.gamePlayerScoreToolbarCl,
            binding.gamePlayerLevelsToolbarCl,
            binding.gamePlayerFinishedToolbarCl
        )
        layouts
            .minus(toolbar)
            .plus(binding.gameBaseToolbar)
            .hideAll()

        listOf(binding.gamePlayerToolbar, toolbar).showAll()
        // Detaches the base toolbar as action bar, so the back button is wired by hand instead of
        // through home-as-up.
        setSupportActionBar(null)
        binding.gamePlayerBackButton.setOnClickListener(::onBackButtonClick)
    }

    fun showLoadingDialog() {
        launchOnUi {
            // The check is false both when the dialog is already added and when loadingDialog is
            // null, since null == false is false.
            if (loadingDialog?.isAdded == false) {
                loadingDialog?.show(fragmentManager, "")
            }
        }
    }

    fun showFinishedState() {
        binding.gamePlayerToolbar.setBackgroundResource(R.color.game_player_toolbar_level_finished_background)
        showOnlyToolbar(binding, binding.gamePlayerFinishedToolbarCl)
    }

    fun dismissLoadingDialog() {
        launchOnUi {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Each replacement pushes a tagged back-stack entry, so back returns to the previous screen
     * and triggers resetToolbarsOnBackStack.
     */
    private fun replaceFragment(fragment: BaseFragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.game_container, fragment)
            .addToBackStack(tag)
            .commit()
    }

    private fun setupToolbars(binding: ActivityGameBinding) {
        binding.gamePlayerToolbar.hide()
        binding.gameBaseToolbar.show()
        setSupportActionBar(null)
        // Any earlier action bar is cleared first, then the base toolbar is attached and given the
        // up arrow.
        setSupportActionBar(binding.gameBaseToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun openGamePlayer(game: GamesMissionDto) {
        // Portrait stays locked until the back stack is empty again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        replaceFragment(GamePlayerFragment.newInstance(game.id), "GAME_PLAYER")
    }

    fun openGameTop() {
        setupToolbars(binding)
        Analytics.logEvent("Open game top")
        replaceFragment(GameTopFragment.newInstance(), "GAME_TOP")
    }

    fun updateLevelProgress(current: Int) {
        val binding = binding
        binding.gamePlayerToolbar.setBackgroundResource(R.color.game_toolbar_background_color)
        val layout = binding.gamePlayerLevelsToolbarCl
        showOnlyToolbar(binding, layout)

        // The label shows the special reward, while the counter and the progress max use the
        // number of games that earns it.
        val levelsPerDay = GamesSettingsHolder.getSettingsFlag()
        val levelsPerDayBoxed: Int = GamesSettingsHolder.getSettingsValue()

        binding.gamePlayerLevelsValue
            .text = levelsPerDay.toString()

        binding.gamePlayerLevelsCounter.text =
            CoinFormatter.formatLevelsCounter(current, levelsPerDayBoxed)

        binding.gamePlayerLevelsProgress.apply {
            progress = current
            max = levelsPerDayBoxed
        }
    }

    fun bindLevel(level: GameLevelDto) {

        val binding = binding
        binding.gamePlayerToolbar.setBackgroundResource(R.color.game_toolbar_background_color)
        showOnlyToolbar(binding, binding.gamePlayerScoreToolbarCl)

        // The same integer becomes both the formatted target text and the progress bar's max.
        val scoreValue: Int = level.score.toInt()

        binding.gamePlayerScoreTarget.setText(CoinFormatter.formatPlayerScore(scoreValue))
        // A new level starts the score display and bar at zero.
        binding.gamePlayerScoreValue.text = "0"
        binding.gamePlayerScoreProgress.progress = 0
        binding.gamePlayerScoreProgress.max = scoreValue
    }

    fun updateProgress(progress: Int) {
        val binding = binding
        binding.gamePlayerScoreProgress.apply {
            // The two branches cover every case. Example: with max 100 and progress 130, the bar
            // stops at 100 while the text below shows 130.
            when {
                progress >= max -> this.progress = max
                max > progress -> this.progress = progress
            }
        }

        binding.gamePlayerScoreValue.text = progress.toString()
    }

    /**
     * Sends the game id through launchRequest; nothing in this class reads the outcome.
     */
    fun cancelGame(gameId: Int) {
        launchRequest {
            Network2.getPromoOffer(gameId)
        }
    }

    /**
     * Holds its activity only to finish the confirmed exit when the positive button is pressed.
     */
    private class DialogPositiveListener(
        private val activity: GameActivity
    ) : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            activity.callSuperOnBackPressed()
        }
    }
}

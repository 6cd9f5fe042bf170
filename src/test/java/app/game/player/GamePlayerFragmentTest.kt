package app.game.player

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.game.main.GameMainFragment
import app.games.settings.MiniGames
import backend.GameRoutes
import backend.GameRoutes.Level
import backend.GameRoutes.Mission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import java.io.File

/**
 * Playing a mission: the game is downloaded and opened, the page's score decides each level, the
 * server's answer is shown in popups, and the level's points reach the games' balance.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayerFragmentTest {
    private val driver = AppDriver()
    private lateinit var games: MiniGames

    @Before
    fun setUp() {
        driver.backend.reset()
        // Without a rewarded-ad network for the account, the ad steps (double reward, extra
        // chance, extra levels) go on at once instead of after the 30 s wait for an ad.
        backend.OfferRoutes.settings.providers.remove("UNITYADS")
        games = MiniGames(driver)
        GameRoutes.settings.missions[0] = Mission(1, "tapper", "Two taps", "minigames/tapper.zip",
            listOf(Level(30.0, 10.0), Level(60.0, 20.0)), listOf(Level(90.0, 15.0)))
    }

    /** Opens the mission's game and starts its level. */
    private fun startLevel() {
        games.open()
        games.play("Two taps")
        games.pageLoaded()
        games.confirm()
    }

    private fun isPlaying() = games.activity.supportFragmentManager.fragments.any { it is GamePlayerFragment }

    @Test
    fun playingAMissionPassesItsLevelsAndPaysTheirPoints() {
        games.open()
        games.play("Two taps")

        assertTrue(File(games.activity.filesDir, "miniGames/tapper/index.html").exists())
        assertEquals("file://" + File(games.activity.filesDir, "miniGames/tapper/index.html").absolutePath, games.pageLoaded())
        assertEquals(listOf("1", "Score 30 points to complete the level", "Reward", "10", "Start"), games.popupTexts())
        games.confirm()
        assertTrue(games.texts().containsAll(listOf("0", "Target: 30")))
        games.report(20)
        assertTrue(games.texts().contains("20"))
        games.report(30)
        assertEquals(listOf("Level 1 of 2 completed!", "Reward", "10", "Continue", "Double reward"), games.popupTexts())
        games.confirm()
        assertTrue(games.lastScript()!!.contains("location.replace(location.pathname);"))
        assertTrue(games.popupTexts().contains("Score 60 points to complete the level"))
        games.confirm()
        games.report(60)
        assertTrue(games.popupTexts().contains("Level 2 of 2 completed!"))
        games.confirm()
        assertEquals(listOf("Level 2 of 2 completed!", "OK", "Extra levels"), games.popupTexts())
        games.confirm()

        assertFalse(isPlaying())
        assertTrue(games.texts().contains("30"))
        assertEquals(30.0, games.games.points, 0.0)
        assertEquals(2, games.games.of(games.mission(1)).completedLevel)
    }

    @Test
    fun onlyTheGamePagesAddressCountsAndOnlyTheTargetEndsTheRound() {
        startLevel()

        games.report(99, url = "https://elsewhere.example/index.html")
        games.report(29)

        assertNull(games.popup())
        assertTrue(games.texts().containsAll(listOf("29", "Target: 30")))
        assertNotEquals(0, games.games.of(games.mission(1)).sessionId)
    }

    @Test
    fun aRoundEndedUnderTheTargetFailsAndTryAgainRestartsTheLevel() {
        startLevel()

        games.report(20, finish = true)
        assertEquals(listOf("Level failed", "You reached 66% of the target", "Reward", "10", "Try again", "Extra chance"), games.popupTexts())
        games.confirm()

        assertTrue(games.lastScript()!!.contains("location.replace(location.pathname);"))
        assertTrue(games.popupTexts().contains("Score 30 points to complete the level"))
        assertEquals(0.0, games.games.points, 0.0)
    }

    @Test
    fun anExtraChanceGoesOnFromTheScoreReachedOncePerGame() {
        startLevel()
        games.report(20, finish = true)

        games.second()
        assertNull(games.popup())
        assertTrue(games.lastScript()!!.contains("location.replace(location.pathname + \"?score=20\");"))
        games.report(25, finish = true)

        assertTrue(games.popupTexts().contains("Level failed"))
        assertEquals(View.GONE, games.popup()!!.findViewById<View>(com.codesncoins.gimpact.R.id.game_popup_second_btn).visibility)
    }

    @Test
    fun theDoubleRewardPaysTheLevelsPointsAgain() {
        startLevel()
        games.report(30)

        games.second()

        assertEquals(listOf("Level 1 of 2 completed!", "Reward", "20", "Continue"), games.popupTexts())
        assertEquals(20.0, games.games.points, 0.0)
        games.confirm()
        assertTrue(games.popupTexts().contains("Score 60 points to complete the level"))
    }

    @Test
    fun theExtraLevelsOpenAfterTheLastRegularLevel() {
        games.open { it.games.of(it.mission(1)).completedLevel = 1 }
        games.play("Two taps")
        games.pageLoaded()
        games.confirm()
        games.report(60)
        games.confirm()

        games.second()

        assertTrue(games.games.of(games.mission(1)).extraLevelsEnabled)
        assertEquals(listOf("1", "Score 90 points to complete the level", "Reward", "15", "Start"), games.popupTexts())
    }

    @Test
    fun everyFewGamesPayTheBonus() {
        GameRoutes.settings.gamesCountToSpecialReward = 2
        games.open()
        games.play("Two taps")
        games.pageLoaded()
        assertTrue(games.texts().contains("0/2"))
        games.confirm()
        games.report(10, finish = true)
        games.confirm()
        games.confirm()

        games.report(30)
        games.confirm()
        games.confirm()

        assertEquals(listOf("You played 2 games!", "Bonus", "25", "Continue"), games.popupTexts())
        assertEquals(35.0, games.games.points, 0.0)
    }

    @Test
    fun backWhilePlayingAsksFirstAndQuittingCancelsTheGame() {
        startLevel()
        games.report(10)

        games.activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Are you sure you want to quit? Your level progress will be lost.", "Cancel", "Quit"),
            AppDriver.visibleTexts(dialog.window!!.decorView))
        driver.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(isPlaying())
        games.activity.onBackPressed()
        driver.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        assertFalse(isPlaying())
        assertTrue(games.activity.supportFragmentManager.fragments.any { it is GameMainFragment })
        assertEquals(0, games.games.of(games.mission(1)).sessionId)
    }
}

package app.game.main

import android.widget.FrameLayout
import android.widget.ProgressBar
import app.game.player.GamePlayerFragment
import app.games.settings.MiniGames
import app.games.settings.unzipGame
import backend.GameRoutes
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.games.GameLevelDto
import com.ixritec.common.network.models.games.GamesMissionDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The mini games' screen: the missions that the server offers, and getting a game to play. */
@RunWith(RobolectricTestRunner::class)
class GameMainFragmentTest {
    private val driver = AppDriver()
    private lateinit var games: MiniGames

    @Before
    fun setUp() {
        driver.backend.reset()
        games = MiniGames(driver)
    }

    @Test
    fun theRubyTasksTileListsTheMissions() {
        games.open()

        assertEquals(listOf("Tap sprint", "0/120", "0/3"), games.missions()[0])
        assertEquals(listOf("Tap marathon", "0/300", "0/2"), games.missions()[1])
        assertTrue(games.texts().containsAll(listOf("0", "1000 coins")))
    }

    @Test
    fun missionsWithNoLevelsLeftOrWhoseGameHasNoScriptsAreLeftOut() {
        GameRoutes.settings.missions += GameRoutes.Mission(3, "racer", "Race", "minigames/racer.zip",
            listOf(GameRoutes.Level(10.0, 5.0)), listOf())
        games.open {
            it.games.of(it.mission(1)).completedLevel = 3
            it.games.of(it.mission(2)).completedLevel = 2
        }

        // The sprint's regular levels are passed, but its extra levels are still to play.
        assertEquals(listOf(listOf("Tap sprint", "60/120", "3/3")), games.missions())
    }

    @Test
    fun aRowBoundAgainToAMissionWithExtraLevelsShowsAllItsProgress() {
        val row = GameMissionAdapter {}.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) as GameMissionAdapter.MissionViewHolder
        val levels = listOf(GameLevelDto(30.0, 10.0), GameLevelDto(60.0, 20.0))
        row.mission = GamesMissionDto(1, "tapper", "Two taps", resourceUrl = "minigames/tapper.zip", completedLevel = 2,
            config = GamesMissionDto.ConfigDto(levels, listOf()))
        row.mission = GamesMissionDto(2, "tapper", "Sprint", resourceUrl = "minigames/tapper.zip", completedLevel = 3,
            extraLevelsEnabled = true, config = GamesMissionDto.ConfigDto(levels, levels))

        // One extra level of two is passed: 11 of 21.
        assertEquals(11, row.itemView.findViewById<ProgressBar>(R.id.game_main_item_pb).progress)
    }

    @Test
    fun aGameThatCanNotBeDownloadedIsNotOpened() {
        games.mission(1).resourceUrl = "minigames/gone.zip"
        games.open()

        games.play("Tap sprint")

        assertEquals("Could not download the game. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(games.activity.supportFragmentManager.fragments.any { it is GamePlayerFragment })
        assertFalse(File(games.activity.filesDir, "miniGames/gone").exists())
    }

    @Test
    fun aGameZipWithoutFolderEntriesUnpacks() {
        val dir = Files.createTempDirectory("miniGames").toFile()
        val zip = File(dir, "tapper.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("tapper/index.html"))
            it.write("<html></html>".toByteArray())
            it.closeEntry()
        }

        assertTrue(unzipGame(zip))
        assertEquals("<html></html>", File(dir, "tapper/index.html").readText())
    }
}

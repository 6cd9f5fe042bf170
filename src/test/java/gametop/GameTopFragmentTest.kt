package gametop

import app.games.settings.MiniGames
import backend.GameRoutes
import com.codesncoins.gimpact.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The leaderboard: the players' points in the running tournament and each place's prize. */
@RunWith(RobolectricTestRunner::class)
class GameTopFragmentTest {
    private val driver = AppDriver()
    private lateinit var games: MiniGames

    @Before
    fun setUp() {
        driver.backend.reset()
        games = MiniGames(driver)
    }

    private fun player(email: String, points: Double) {
        val user = driver.backend.store.userForIdentity(email, email.substringBefore('@'))
        user.signedUp = true
        GameRoutes.state(driver.backend, user).points = points
    }

    private fun rows(): List<String> = AppDriver.visibleTexts(games.activity.findViewById(R.id.game_top_game_rv))

    @Test
    fun theLeaderboardRanksThePlayersByTheirPoints() {
        games.open {
            player("ann@example.com", 300.0)
            player("bob@example.com", 50.0)
            player("cid@example.com", 5.0)
            it.games.points = 100.0
        }

        driver.click(R.id.game_main_info_cl)

        assertEquals(listOf("1", "300 points", "+500", "2", "100 points", "+300", "3", "50 points", "+200"), rows())
        assertEquals("YOUR SCORE: 100 POINTS (MINIMUM: 20)",
            games.activity.findViewById<android.widget.TextView>(R.id.user_scope_txt).text.toString())
    }

    @Test
    fun beforeAnyoneHasEnoughPointsItListsThePrizes() {
        games.open { it.games.points = 10.0 }

        driver.click(R.id.game_main_info_cl)

        assertEquals(listOf("1", "+500", "2", "+300", "3", "+200"), rows())
        assertFalse(games.activity.findViewById<android.view.View>(R.id.bottom_user_toolbar).isShown)
    }
}

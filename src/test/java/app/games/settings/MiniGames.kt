package app.games.settings

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.GameRoutes
import backend.Store
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.GameActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/**
 * Takes the app to the mini games the way a user gets there (sign-in, main menu, offerwalls, the
 * Ruby tasks tile) and plays the stand-in game page: a WebView can't run a page under Robolectric,
 * so the page's part is played by calling the game's WebViewClient as its script makes the WebView
 * call it (its address changes to ?score=N, and ?score=N&finish=1 when a round ends).
 */
class MiniGames(val driver: AppDriver) {
    lateinit var activity: GameActivity
    private var gameUrl: String? = null

    /** The account that signed in (the first one made after the reset). */
    val user: Store.User get() = driver.backend.store.users().minBy { it.id }

    val games: GameRoutes.GameState get() = GameRoutes.state(driver.backend, user)

    fun mission(id: Int): GameRoutes.Mission = GameRoutes.settings.missions.first { it.id == id }

    /** Signs in, lets [signedIn] set the account up, and opens the mini games from the offerwalls' Ruby tasks tile. */
    fun open(signedIn: (MiniGames) -> Unit = {}): GameActivity {
        driver.signIn()
        signedIn(this)
        driver.click(R.id.offers_btn)
        val tiles = driver.current!!.findViewById<RecyclerView>(R.id.offerwalls_rv)
        val ruby = RuntimeEnvironment.getApplication().getString(R.string.offerwalls_ruby_tasks)
        val tile = (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { ruby in AppDriver.visibleTexts(it) }
        activity = driver.click(tile) as GameActivity
        return activity
    }

    fun texts(): List<String> = AppDriver.visibleTexts(activity.window.decorView)

    /** The missions' rows, each as its texts. */
    fun missions(): List<List<String>> {
        val list = activity.findViewById<RecyclerView>(R.id.game_main_games_rv)
        return (0 until list.childCount).map { AppDriver.visibleTexts(list.getChildAt(it)) }
    }

    /** Taps the mission's row (the game is downloaded first if it is not there yet). */
    fun play(name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.game_main_games_rv)
        driver.click((0 until list.childCount).map { list.getChildAt(it) }.first { name in AppDriver.visibleTexts(it) })
    }

    val page: WebView get() = activity.findViewById(R.id.game_player_wv)

    /** The blank page has loaded, as the WebView reports it; the player moves on to the game. */
    fun pageLoaded(): String? {
        shadowOf(page).webViewClient.onPageFinished(page, "about:blank")
        gameUrl = shadowOf(page).lastLoadedUrl
        return gameUrl
    }

    /** The game page reports its score through its address, as the stand-in page's script does. */
    fun report(score: Int, finish: Boolean = false, url: String = gameUrl!!) {
        shadowOf(page).webViewClient.doUpdateVisitedHistory(page, "$url?score=$score" + if (finish) "&finish=1" else "", false)
        driver.run()
    }

    /** The popup that shows now, or null. */
    fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    fun popupTexts(): List<String> = popup()?.let { AppDriver.visibleTexts(it) }.orEmpty()

    /** Taps the popup's main button (Start, Continue, Try again, OK). */
    fun confirm() {
        driver.click(popup()!!.findViewById<View>(R.id.game_popup_btn))
    }

    /** Taps the popup's second button (double reward, extra chance, extra levels). */
    fun second() {
        driver.click(popup()!!.findViewById<View>(R.id.game_popup_second_btn))
    }

    /** The script that the player last ran in the page. */
    fun lastScript(): String? = shadowOf(page).lastEvaluatedJavascript
}

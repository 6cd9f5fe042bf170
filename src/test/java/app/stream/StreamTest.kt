package app.stream

import android.view.View
import android.webkit.WebView
import backend.TwitchRoutes
import com.codesncoins.gimpact.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** The stream player of the main menu: the current stream plays from the player site, and the
 * previous/next buttons switch channels. The page's player itself doesn't run here. */
@RunWith(RobolectricTestRunner::class)
open class StreamTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.backend.store.settings.twitchConfig = TwitchRoutes.config(false, false, 0)
    }

    private fun tap(id: Int) {
        val view = driver.current!!.findViewById<View>(id)
        assertTrue("$view takes no taps", view.isShown)
        driver.click(view)
    }

    @Test
    fun theMainMenuPlaysTheCurrentStreamAndNextSwitchesTheChannel() {
        val main = driver.signIn()
        assertFalse(main.findViewById<View>(R.id.playerContainer).isShown)

        tap(R.id.main_menu_watch_streams_btn)
        assertTrue(main.findViewById<View>(R.id.playerContainer).isShown)
        val player = shadowOf(main.findViewById<WebView>(R.id.twitchHeader))
        assertEquals("https://player.twitch.tv/", player.lastLoadDataWithBaseURL.baseUrl)
        assertTrue(player.lastLoadDataWithBaseURL.data.contains("src=\"${driver.backend.baseUrl()}/?channel=first_stream&"))
        assertFalse(main.findViewById<View>(R.id.twitchControlsRl).isShown)
        // The web engine reports the player page loaded.
        player.webViewClient.onPageFinished(main.findViewById(R.id.twitchHeader), "https://player.twitch.tv/")
        driver.run()

        tap(R.id.twitchNextButton)
        assertTrue(player.lastEvaluatedJavascript.contains("frame.src = src.replace(channelName, 'second_stream')"))
        tap(R.id.twitchPrevButton)
        tap(R.id.twitchPrevButton)
        assertTrue(player.lastEvaluatedJavascript.contains("frame.src = src.replace(channelName, 'third_stream')"))
    }

    @Test
    fun withoutLiveStreamsTheMenuShowsNoWatchButtonOrPlayer() {
        TwitchRoutes.settings.liveChannels.clear()
        val main = driver.signIn()

        assertFalse(main.findViewById<View>(R.id.main_menu_watch_streams_btn).isShown)
        assertFalse(main.findViewById<View>(R.id.playerContainer).isShown)
    }
}

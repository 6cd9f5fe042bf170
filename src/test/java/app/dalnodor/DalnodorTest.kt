package app.dalnodor

import android.view.View
import android.widget.EditText
import backend.TwitchRoutes
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.gui.menu.MenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The streamers' tournament of the main menu: linking the user's Twitch channel and the top list. */
@RunWith(RobolectricTestRunner::class)
open class DalnodorTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.backend.store.settings.twitchConfig = TwitchRoutes.config(true, false, 0)
    }

    private fun openTournament() {
        val item = main.findViewById<MenuView>(R.id.main_menu_view).dalnodorMenuItem!!
        assertEquals(View.VISIBLE, item.visibility)
        driver.click(item)
        assertTrue(driver.shownFragment() is DalnodorFragment)
    }

    private fun link(text: String) {
        main.findViewById<EditText>(R.id.dalnodor_link_to_twitch_et).setText(text)
        val button = main.findViewById<View>(R.id.start_using_dalnodor_btn)
        assertTrue(button.isShown)
        driver.click(button)
    }

    private fun field() = main.findViewById<EditText>(R.id.dalnodor_link_to_twitch_et)

    private fun top() = AppDriver.visibleTexts(main.findViewById(R.id.dalnodor_top))

    @Test
    fun linksTheChannelAndTheTopListShowsIt() {
        main = driver.signIn()
        openTournament()
        assertEquals("twitch.tv/", field().text.toString())
        assertEquals(emptyList<String>(), top())

        link("twitch.tv/my_channel")
        assertEquals("Changes saved", ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        driver.run()
        openTournament()

        assertEquals(listOf("my_channel"), top())
        assertEquals("twitch.tv/my_channel", field().text.toString())
    }

    @Test
    fun anEmptyOrMalformedChannelIsRefused() {
        main = driver.signIn()
        openTournament()

        link("twitch.tv/")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dalnodor_fill_twitch_link_error),
            ShadowToast.getTextOfLatestToast())

        link("twitch.tv/my channel!")
        assertEquals("The channel link is not valid", ShadowToast.getTextOfLatestToast())
        assertTrue(field().isEnabled)
        main.onBackPressedDispatcher.onBackPressed()
        driver.run()
        openTournament()
        assertEquals(emptyList<String>(), top())
    }
}

package com.ixritec.common.gui.fragments

import backend.SkinRoutes
import com.codesncoins.gimpact.R
import com.ixritec.gui.menu.MenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppDriver

/** The skins screen from the main menu: the market's listing, and its error when the call fails. */
@RunWith(RobolectricTestRunner::class)
class SkinsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.backend.store.settings.showSkinsScreen = true
    }

    /** Signs in, taps the menu's Skins item and returns the texts that the screen shows. */
    private fun openSkins(): List<String> {
        val main = driver.signIn()
        driver.click(main.findViewById<MenuView>(R.id.main_menu_view).skinsMenuItem!!)
        val skins = driver.shownFragment()!!
        assertEquals("SkinsFragment", skins.javaClass.simpleName)
        return AppDriver.visibleTexts(skins.requireView())
    }

    @Test
    fun skinsItemListsTheMarketsSkinsWithTheirPrices() {
        SkinRoutes.settings.skins.add(SkinRoutes.skin("Glock-18 | Fade (Factory New)", "$1,204.99", 3, "glockfade"))

        val texts = openSkins()

        assertTrue(texts.toString(), texts.containsAll(listOf("AK-47 | Redline (Field-Tested)", "$12.40", "Glock-18 | Fade (Factory New)", "$1,204.99")))
    }

    @Test
    fun failedCallShowsTheConnectionError() {
        SkinRoutes.settings.available = false

        val texts = openSkins()

        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.state_connection_failed_label)), texts)
    }
}

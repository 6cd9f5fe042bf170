package com.ixritec.common.gui.fragments

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.codesncoins.gimpact.R
import com.google.gson.JsonObject
import com.google.android.material.navigation.NavigationView
import com.ixritec.common.gui.activities.LaunchActivity
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.gui.menu.MenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** The main screen: balance, refresh, server messages, the menu and drawer, log out, forced update. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val screens = ArrayList<String>()
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver { screens += it.javaClass.simpleName }
        driver.backend.reset()
    }

    private fun user() = driver.backend.store.users().single { it.email == "player@example.com" }

    private fun balanceText() = driver.current!!.findViewById<TextView>(R.id.userBalance).text.toString()

    private fun refresh() {
        val layout = driver.current!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        driver.run()
    }

    @Test
    fun showsTheBalanceFromTheServerAndRefreshesIt() {
        driver.signIn()
        assertEquals("5.0", balanceText())

        user().credit(1250, 0, "test")
        refresh()

        assertEquals("17.5", balanceText())
    }

    @Test
    fun infoMessageFromTheServerShowsItsDialog() {
        driver.backend.store.settings.message = JsonObject().apply {
            addProperty("id", "m1")
            addProperty("text", "New tasks are waiting")
            addProperty("button", "Open")
            addProperty("url", "https://rewards.example/news")
        }
        driver.signIn()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("New tasks are waiting", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        driver.run()
        assertEquals("https://rewards.example/news", driver.outsideIntents.last().dataString)
    }

    @Test
    fun menuItemsOpenTheirScreens() {
        driver.signIn()
        val expected = mapOf(
            "accountMenuItem" to "AccountTipFragment",
            "payoutsMenuItem" to "PayoutsFragment",
            "chestMenuItem" to "ChestFragment",
            "inviteMenuItem" to "InviteFragment",
        )
        for ((item, fragment) in expected) {
            val menu = driver.current!!.findViewById<MenuView>(R.id.main_menu_view)
            val view = MenuView::class.java.getMethod("get" + item.replaceFirstChar { it.uppercase() }).invoke(menu) as android.view.View
            driver.click(view)
            assertEquals(fragment, driver.shownFragment()!!.javaClass.simpleName)
            driver.current!!.onBackPressed()
            driver.run()
        }
    }

    @Test
    fun drawerItemsShowByTheConfigAndOpenTheirScreens() {
        driver.backend.store.settings.cashbackConfig = JsonObject().apply {
            addProperty("percent", 10.0)
            addProperty("count", 5)
        }
        val main = driver.signIn()
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(drawer.findItem(R.id.nav_cashback).isVisible)
        assertTrue(drawer.findItem(R.id.nav_privacy).isVisible)

        drawer.performIdentifierAction(R.id.nav_privacy, 0)
        driver.run()

        assertEquals("UserTermsFragment", driver.shownFragment()!!.javaClass.simpleName)
    }

    @Test
    fun drawerHidesCashbackAndTermsWhenTheConfigHasNone() {
        driver.backend.store.settings.hasAgreement = false
        val main = driver.signIn()

        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        assertFalse(drawer.findItem(R.id.nav_cashback).isVisible)
        assertFalse(drawer.findItem(R.id.nav_privacy).isVisible)
        assertFalse(drawer.findItem(R.id.nav_user_agreement).isVisible)
    }

    @Test
    fun logOutSignsTheUserOutAndInAgain() {
        driver.signIn()
        val firstSession = prefs.ChestTimer.activeSessionId.string
        val app = RuntimeEnvironment.getApplication()
        screens.clear()

        val auth = driver.start(LaunchActivity.createLogoutIntent(app, LaunchActivity::class.java))
        assertEquals("AuthorizeActivity", auth!!.javaClass.simpleName)
        val main = driver.click(R.id.auth_google_sign_in_btn)

        assertTrue(main is MainActivity)
        assertNotEquals(firstSession, prefs.ChestTimer.activeSessionId.string)
    }

    @Test
    fun outdatedClientGetsTheUpdatePopup() {
        driver.backend.store.settings.currentClientVersion = 80
        driver.signIn()

        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<android.view.View>(R.id.update_button).performClick()
        driver.run()
        val opened = driver.outsideIntents.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://rewards.example/app", opened.dataString)
    }
}

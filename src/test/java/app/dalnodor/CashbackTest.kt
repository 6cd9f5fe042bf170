package app.dalnodor

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import backend.CashbackRoutes
import com.codesncoins.gimpact.R
import com.google.android.material.navigation.NavigationView
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.widget.GldWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Cashback from the drawer: start, progress made by completed offers, and taking it. */
@RunWith(RobolectricTestRunner::class)
class CashbackTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.backend.store.settings.cashbackConfig = CashbackRoutes.config(10.0, 3)
    }

    /** Opens cashback from the drawer, where the config shows its item. */
    private fun openCashback() {
        assertTrue(main.findMenuItem(R.id.nav_cashback)!!.isVisible)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_cashback, 0)
        driver.run()
        assertTrue(driver.shownFragment() is CashbackFragment)
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        driver.run()
    }

    /** Offers that the user completes in an offerwall, as the providers report them to the server. */
    private fun completeOffers(count: Int) = repeat(count) { user().credit(1000, 2, "Offer completed") }

    private fun user() = driver.backend.store.users().single()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int) {
        val view = main.findViewById<View>(id)
        assertTrue("$view takes no taps", view.isShown && view.isClickable)
        driver.click(view)
    }

    @Test
    fun startsSeesTheProgressAndTakesTheCashback() {
        main = driver.signIn()
        openCashback()
        assertTrue(main.findViewById<View>(R.id.cashback_start_state_cl).isShown)

        tap(R.id.start_using_cashback_btn)
        assertEquals("0", text(R.id.tasks_counter_tv))
        completeOffers(3)
        back()
        openCashback()
        assertEquals("3", text(R.id.tasks_counter_tv))
        assertEquals("3.0", text(R.id.cashback_counter_tv))
        assertTrue(main.findViewById<View>(R.id.percent_iv).isEnabled)

        tap(R.id.take_bonus_btn)
        assertEquals(500 + 3000 + 300, user().balance)
        assertEquals("0", text(R.id.tasks_counter_tv))
        assertEquals("Total earned: 3.0", text(R.id.total_earned_counter_tv))
        back()
        assertEquals("38.0", text(R.id.userBalance))
    }

    @Test
    fun takingBeforeItIsCompleteIsRefused() {
        main = driver.signIn()
        openCashback()
        tap(R.id.start_using_cashback_btn)
        completeOffers(1)
        back()
        openCashback()
        assertEquals("1", text(R.id.tasks_counter_tv))
        assertFalse(main.findViewById<View>(R.id.percent_iv).isEnabled)

        tap(R.id.take_bonus_btn)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppDriver.visibleTexts(dialog.window!!.decorView).contains("Complete 3 tasks to get your cashback."))
        assertEquals(500 + 1000, user().balance)
        assertEquals("1", text(R.id.tasks_counter_tv))
    }

    @Test
    fun theMainMenuAndTheWidgetCountTheTasksLeft() {
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widget = widgets.createWidget(GldWidgetProvider::class.java, R.layout.appwidget)
        fun badge() = widgets.getViewFor(widget).findViewById<TextView>(R.id.cashbackBtnBadgeTv)
        main = driver.signIn()
        assertFalse(badge().isShown)

        openCashback()
        tap(R.id.start_using_cashback_btn)
        completeOffers(1)
        back()
        assertEquals("2", badge().text.toString())

        completeOffers(2)
        openCashback()
        back()
        assertEquals("Available", badge().text.toString())
    }
}

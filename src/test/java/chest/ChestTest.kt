package chest

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.offerwall.OfferwallsFragment
import backend.ChestRoutes
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.fragments.MainMenuFragment
import com.ixritec.common.gui.widget.GldWidgetProvider
import com.ixritec.gui.menu.MenuView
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
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The chest from the main menu: free and paid attempts, prizes, refusals and the free-chest timer. */
@RunWith(RobolectricTestRunner::class)
class ChestTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        ChestRoutes.settings.price = 1000
        ChestRoutes.settings.prizes.clear()
    }

    private fun prize(name: String, payment: Long) {
        ChestRoutes.settings.prizes.clear()
        ChestRoutes.settings.prizes.add(ChestRoutes.Prize(name, payment, 1.0))
    }

    private fun chestItem(main: MainActivity) = main.findViewById<MenuView>(R.id.main_menu_view).chestMenuItem

    /** Signs a new user in and opens the chest from the main menu. */
    private fun openChest(): MainActivity {
        val main = driver.signIn()
        driver.click(chestItem(main))
        assertTrue(driver.shownFragment() is ChestFragment)
        return main
    }

    /** Taps the view as a user can: only while it takes taps. */
    private fun tap(id: Int) {
        val view = driver.current!!.findViewById<View>(id)
        assertTrue("$view takes no taps", view.isShown && view.isClickable)
        driver.click(view)
    }

    private fun text(id: Int) = driver.current!!.findViewById<TextView>(id).text.toString()

    private fun shown(id: Int) = driver.current!!.findViewById<View>(id).isShown

    private fun user() = driver.backend.store.users().single()

    @Test
    fun opensTheFreeChestThenAPaidOneWithThePrizeAndTheServersBalance() {
        driver.backend.store.settings.registrationBonus = 2000
        prize("SMALL_PRIZE", 500)
        openChest()
        assertEquals("0 coins", text(R.id.open_price_tv))
        assertEquals("20 coins", text(R.id.balance_tv))

        tap(R.id.chest_switcher)
        assertEquals("Congratulations!\nYou won 5 coins", text(R.id.main_title_tv_text))
        assertEquals("+5\ncoins", text(R.id.prize_tv))
        assertEquals("25 coins", text(R.id.balance_tv))

        tap(R.id.open_new_chest_btn)
        assertEquals("10 coins", text(R.id.open_price_tv))
        tap(R.id.chest_switcher)
        assertEquals(2000, user().balance)
        assertEquals("20 coins", text(R.id.balance_tv))
        assertTrue(shown(R.id.open_new_chest_btn))
    }

    @Test
    fun aShortBalanceIsToldAndTheHelpLeadsToTheTasks() {
        driver.backend.store.settings.registrationBonus = 500
        openChest()
        tap(R.id.chest_switcher)
        tap(R.id.open_new_chest_btn)

        tap(R.id.chest_switcher)
        assertEquals("Not enough coins to open the chest.", ShadowToast.getTextOfLatestToast())
        assertEquals(500, user().balance)
        assertTrue(driver.current!!.findViewById<View>(R.id.chest_switcher).isClickable)

        tap(R.id.help_iv)
        val help = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Complete tasks", help.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        driver.click(help.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(driver.shownFragment() is OfferwallsFragment)
    }

    @Test
    fun theServerRefusesWhenTheBalanceWentShortMeanwhile() {
        driver.backend.store.settings.registrationBonus = 500
        ChestRoutes.settings.price = 300
        openChest()
        tap(R.id.chest_switcher)
        tap(R.id.open_new_chest_btn)
        user().credit(-400, 1, "Spent elsewhere")

        tap(R.id.chest_switcher)
        assertEquals("Not enough coins to open the chest.", ShadowToast.getTextOfLatestToast())
        assertEquals(100, user().balance)
        assertFalse(shown(R.id.chest_cl))
        assertTrue(driver.current!!.findViewById<View>(R.id.chest_switcher).isClickable)
    }

    @Test
    fun eachPrizeKindShowsItsPictureAndText() {
        driver.backend.store.settings.registrationBonus = 2000
        prize("JACKPOT", 50000)
        openChest()
        tap(R.id.chest_switcher)
        val picture = driver.current!!.findViewById<ImageView>(R.id.chest_with_prize_iv)
        assertEquals(R.drawable.chest_jack_pot, shadowOf(picture.drawable).createdFromResId)
        assertEquals("Congratulations!\nYou won 500 coins", text(R.id.main_title_tv_text))
        assertFalse(shown(R.id.sad_iv))

        ChestRoutes.settings.prizes.clear()
        tap(R.id.open_new_chest_btn)
        tap(R.id.chest_switcher)
        assertEquals(R.drawable.chest_empty, shadowOf(picture.drawable).createdFromResId)
        assertEquals("No luck this time.\nTry again later!", text(R.id.main_title_tv_text))
        assertTrue(shown(R.id.sad_iv))
        assertFalse(shown(R.id.prize_tv))
    }

    @Test
    fun noAttemptsLeftTodayLocksTheChest() {
        ChestRoutes.settings.attemptsPerDay = 0
        openChest()

        assertTrue(shown(R.id.cant_open_today_tv))
        assertFalse(shown(R.id.info_switcher))
        assertFalse(driver.current!!.findViewById<View>(R.id.chest_switcher).isClickable)
    }

    @Test
    fun theMenuAndTheWidgetShowTheFreeChestAndTheTimeToTheNext() {
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widget = widgets.createWidget(GldWidgetProvider::class.java, R.layout.appwidget)
        val main = driver.signIn()
        assertTrue(AppDriver.visibleTexts(widgets.getViewFor(widget)).contains("Ready!"))
        assertTrue(AppDriver.visibleTexts(chestItem(main)).contains("Free attempt available!"))

        driver.click(chestItem(main))
        tap(R.id.chest_switcher)
        main.onBackPressedDispatcher.onBackPressed()
        driver.run()

        assertTrue(driver.shownFragment() is MainMenuFragment)
        assertTrue(AppDriver.visibleTexts(widgets.getViewFor(widget)).contains("In 24 h"))
        assertFalse(AppDriver.visibleTexts(chestItem(main)).contains("Free attempt available!"))
    }
}

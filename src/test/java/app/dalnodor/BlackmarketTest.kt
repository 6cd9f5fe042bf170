package app.dalnodor

import android.app.AlertDialog
import android.os.Parcel
import android.view.View
import backend.BlackmarketRoutes
import com.codesncoins.gimpact.R
import com.google.gson.Gson
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import com.ixritec.gui.menu.MenuView
import app.offerwall.OfferwallsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** The secret card of the main menu's blackmarket item: rolls, their results and the winners list. */
@RunWith(RobolectricTestRunner::class)
class BlackmarketTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        // The gift card pay system (the user's, as the first one) offers the secret card.
        driver.backend.store.settings.paySystems.get(0).asJsonObject.addProperty("secretCardEnabled", true)
    }

    private fun card(chance: Double, cost: Double = 5.0) = BlackmarketRoutes.settings.cards.put(1L, BlackmarketRoutes.Card(cost, chance))

    private fun openBlackmarket() {
        val item = main.findViewById<MenuView>(R.id.main_menu_view).blackmarketMenuItem!!
        assertEquals(View.VISIBLE, item.visibility)
        driver.click(item)
        assertTrue(driver.shownFragment() is BlackmarketFragment)
    }

    private fun texts() = AppDriver.visibleTexts(main.window.decorView)

    private fun tap(id: Int) {
        val view = main.findViewById<View>(id)
        assertTrue("$view takes no taps", view.isShown && view.isClickable)
        driver.click(view)
    }

    /** Rolls the card: the button, then the confirmation. */
    private fun roll() {
        tap(R.id.blackmarket_roll_card_btn)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Roll the card", confirm.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        driver.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    private fun user() = driver.backend.store.users().single()

    /** The list screen's rows: positions, who won or lost what, and the button for more. */
    private fun rows() = texts().filter { it.matches(Regex("\\d+\\.")) || it.contains(" won ") || it.contains(" lost ") || it == "Show more" }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        driver.run()
    }

    @Test
    fun aWonCardCostsWhatTheScreenSaysAndLeadsToThePayoutsThatListIt() {
        driver.backend.store.settings.registrationBonus = 800
        card(1.0, cost = 3.0)
        main = driver.signIn()
        openBlackmarket()
        assertTrue(texts().contains("Win chance: 100%"))
        assertTrue(texts().toString(), texts().contains("Cost to open: 3 coins"))

        roll()
        assertTrue(texts().contains("You won Gift card worth 10 coins!"))
        assertEquals(500, user().balance)
        tap(R.id.blackmarket_roll_card_btn)
        assertTrue(driver.shownFragment() is PayoutsFragment)
        val row = main.findViewById<android.widget.TextView>(R.id.code_account_tv)
        assertEquals("Gift card", row.text.toString())
        // A secret-card payout carries the blackmarket's icon.
        assertTrue(row.compoundDrawables[0] != null)
    }

    @Test
    fun aLostCardSaysSoAndLeavesTooFewCoinsForAnother() {
        card(0.0)
        main = driver.signIn()
        openBlackmarket()

        roll()
        assertTrue(texts().contains("No luck this time. Try again!"))
        assertEquals(0, user().balance)
        tap(R.id.blackmarket_roll_card_btn)
        assertTrue(texts().contains("Not enough coins to open the secret card"))
    }

    @Test
    fun tooFewCoinsOfferTheTasks() {
        driver.backend.store.settings.registrationBonus = 400
        main = driver.signIn()
        openBlackmarket()
        assertTrue(texts().contains("Not enough coins to open the secret card"))

        tap(R.id.blackmarket_roll_card_btn)
        assertTrue(driver.shownFragment() is OfferwallsFragment)
        assertEquals(400, user().balance)
    }

    @Test
    fun theWinnersAndLosersListsShowThePastRolls() {
        driver.backend.store.settings.registrationBonus = 1000
        card(0.0)
        main = driver.signIn()
        val name = user().gameName ?: user().name
        openBlackmarket()
        roll()
        card(1.0)
        tap(R.id.blackmarket_roll_card_btn)
        roll()
        back()
        openBlackmarket()

        tap(R.id.blackmarket_lucky_tv_label)
        assertTrue(driver.shownFragment() is BlackmarketTopFragment)
        assertEquals(listOf("$name won 10 coins", "1."), rows())
        back()
        tap(R.id.blackmarket_unlucky_tv_label)
        assertEquals(listOf("$name lost 5 coins", "1."), rows())
    }

    @Test
    fun thePaySystemHandedToTheScreenKeepsItsTipsAndHashesByItsId() {
        val paySystem = Gson().fromJson("""{"id":1,"title":"Gift card","tipId":3,"extraTipId":4,
            "localizations":{"title":"Geschenkkarte"},"meta":{"tipLayout":"card"}}""", PaySystemDto::class.java)
        val parcel = Parcel.obtain()
        paySystem.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = PaySystemDto.createFromParcel(parcel)

        assertEquals(listOf(3, 4, "Geschenkkarte", "card"), listOf(copy.tipId, copy.extraTipId, copy.localizations["title"], copy.meta?.tipLayout))
        assertEquals(1, setOf(paySystem, Gson().fromJson("""{"id":1,"title":"Card"}""", PaySystemDto::class.java)).size)
    }
}

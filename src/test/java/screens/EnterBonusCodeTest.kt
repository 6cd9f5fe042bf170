package screens

import android.widget.Button
import android.widget.EditText
import android.view.ViewGroup
import com.ixritec.common.gui.fragments.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Promo codes: a known code credits the balance once; an empty, unknown or used one is refused. */
@RunWith(RobolectricTestRunner::class)
class EnterBonusCodeTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.signIn()
    }

    /** Opens the code screen from the main menu, enters the code and confirms it. */
    private fun enter(code: String) {
        driver.click((driver.shownFragment() as MainMenuFragment).binding.refreshButton)
        val screen = driver.shownFragment() as EnterBonusCodeFragment
        val views = (screen.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
        views.filterIsInstance<EditText>().single().setText(code)
        driver.click(views.filterIsInstance<Button>().single())
    }

    private fun refusal(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun knownCodeCreditsTheBalanceOnce() {
        val user = driver.backend.store.users().single()

        enter("welcome")
        assertEquals(1500L, user.balance)
        assertEquals("+10.00 coins", ShadowToast.getTextOfLatestToast())
        val menu = driver.shownFragment() as MainMenuFragment
        assertEquals("15.0", menu.binding.userBalance.text.toString())

        enter("WELCOME")
        assertEquals("This code has already been used", refusal())
        assertEquals(1500L, user.balance)
    }

    @Test
    fun emptyOrUnknownCodeIsRefused() {
        enter("  ")
        assertEquals("Please enter a promo code", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.shownFragment() is EnterBonusCodeFragment)

        driver.current!!.onBackPressed()
        driver.run()
        enter("NOPE")
        assertEquals("There is no such code", refusal())
        assertEquals(500L, driver.backend.store.users().single().balance)
    }
}

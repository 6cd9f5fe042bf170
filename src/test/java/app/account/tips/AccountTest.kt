package app.account.tips

import android.app.AlertDialog
import android.view.View
import backend.Store
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.fragments.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The account screen: the pay system, the game name it may need, and the pay system's tips. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var driver: AppDriver
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.signIn()
        user = driver.backend.store.users().single()
    }

    @Test
    fun setsPaySystemAndGameNameAndOpensTheTip() {
        driver.click((driver.shownFragment() as MainMenuFragment).binding.mainMenuView.accountMenuItem)
        val screen = (driver.shownFragment() as AccountTipFragment).binding

        driver.click(screen.instructionTv)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(AppDriver.visibleTexts(tip.window!!.decorView).contains("How to redeem a gift card"))
        tip.dismiss()

        screen.paysystemSpinner.setSelection(2)
        driver.run()
        assertEquals(View.VISIBLE, screen.userNameEt.visibility)
        val savedName = user.gameName
        screen.userNameEt.setText("")
        driver.click(screen.startLoginBtn)
        assertEquals(main().getString(R.string.main_base_error_label), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(savedName, user.gameName)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        screen.userNameEt.setText("Hero")
        driver.click(screen.startLoginBtn)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        driver.run()
        assertEquals("Changes saved", ShadowToast.getTextOfLatestToast())
        assertEquals(2L, user.paySystemId)
        assertEquals("Hero", user.gameName)

        // Back and in again: the field shows the saved name, and opening the screen sends that one back.
        main().onBackPressed()
        driver.run()
        driver.click((driver.shownFragment() as MainMenuFragment).binding.mainMenuView.accountMenuItem)
        assertEquals("Hero", (driver.shownFragment() as AccountTipFragment).binding.userNameEt.text.toString())
        assertEquals("Hero", user.gameName)
    }

    private fun main() = driver.current!!
}

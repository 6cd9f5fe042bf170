package app.dalnodor

import android.app.AlertDialog
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.MainActivity
import com.ixritec.common.gui.activities.SignupActivity
import com.ixritec.common.gui.fragments.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.AppDriver

/** Payouts: request the payout that the balance allows, take and activate its code; why one is not ready. */
@RunWith(RobolectricTestRunner::class)
class PayoutsTest {
    private lateinit var driver: AppDriver
    private lateinit var main: MainActivity
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        main = driver.signIn()
        user = driver.backend.store.users().single()
    }

    private fun openPayouts() {
        driver.click((driver.shownFragment() as MainMenuFragment).binding.mainMenuView.payoutsMenuItem)
    }

    private fun row(position: Int): View =
        main.findViewById<RecyclerView>(R.id.payouts_items_rv).findViewHolderForAdapterPosition(position)!!.itemView

    private fun dialogMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    private fun clickDialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        driver.run()
    }

    @Test
    fun requestedPayoutGivesACodeToTakeActivateAndCopy() {
        user.credit(1000, 2, "Offer")
        user.paySystemId = 1L
        openPayouts()

        driver.click(row(0).findViewById<View>(R.id.receive_code_btn))
        assertTrue(dialogMessage().contains("Gift card"))
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(500L, user.balance)

        driver.click(row(0).findViewById<View>(R.id.get_code_btn))
        val code = row(0).findViewById<TextView>(R.id.code_string_tv).text.toString()
        assertTrue(code, code.matches(Regex("[A-Z0-9]{4}(-[A-Z0-9]{4}){3}")))
        driver.click(row(0).findViewById<View>(R.id.confirmCodeButton))
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.confirmCodeButton).visibility)
        assertEquals(code, row(0).findViewById<TextView>(R.id.code_string_tv).text.toString())

        driver.click(row(0).findViewById<View>(R.id.copy_code_btn))
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shortBalanceShowsWhatIsStillMissing() {
        user.paySystemId = 1L
        openPayouts()

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.payouts_empty_cl).visibility)
        assertEquals("Collect 10 coins to request your first payout",
            main.findViewById<TextView>(R.id.payouts_empty_message_tv).text.toString())
    }

    @Test
    fun payoutWithoutPaySystemShowsWhyItIsNotReady() {
        user.credit(1000, 2, "Offer")
        openPayouts()

        assertEquals(View.GONE, row(0).findViewById<View>(R.id.receive_code_btn).visibility)
        driver.click(row(0).findViewById<View>(R.id.withdraw_help_iv))
        assertEquals(main.getString(R.string.payouts_invalid_paysystem_message), dialogMessage())
    }

    @Test
    fun transferWithoutGameNameLeadsToTheAccountScreen() {
        user.credit(2000, 2, "Offer")
        user.paySystemId = 2L
        openPayouts()

        driver.click(row(0).findViewById<View>(R.id.withdraw_help_iv))
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(driver.current is SignupActivity)
    }
}

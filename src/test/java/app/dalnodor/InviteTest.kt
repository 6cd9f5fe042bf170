package app.dalnodor

import android.content.ClipboardManager
import android.content.Intent
import com.ixritec.common.gui.fragments.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Inviting friends: the user's own code, copied or shared with the invite bonus. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @Test
    fun showsCopiesAndSharesTheUsersCode() {
        val driver = AppDriver()
        driver.backend.reset()
        val main = driver.signIn()
        val code = driver.backend.store.users().single().refCode

        driver.click((driver.shownFragment() as MainMenuFragment).binding.mainMenuView.inviteMenuItem)
        val screen = (driver.shownFragment() as InviteFragment).binding
        assertEquals(code, screen.inviteCodeText.text.toString())

        driver.click(screen.codeLayout)
        assertEquals(code, main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        driver.click(screen.shareButton)
        val chooser = driver.outsideIntents.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Join me and get 5 coins with my invite code $code"))
    }
}

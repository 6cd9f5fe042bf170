package com.ixritec.common.gui.activities

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import com.codesncoins.gimpact.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Signing in: Google sign-in, the backend's authorize and profile, invite code, sign-up, agreement, promo. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val screens = ArrayList<String>()
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver { screens += it.javaClass.simpleName }
        driver.backend.reset()
        driver.backend.store.settings.hasOnBoarding = false
    }

    private fun user() = driver.backend.store.users().single { it.email == "player@example.com" }

    @Test
    fun newUserEntersInviteCodeSignsUpAndAcceptsTheAgreement() {
        val friend = driver.backend.store.userForIdentity("friend@example.com", "friend").apply {
            signedUp = true; refCode = "FRIEND"
        }
        val invite = driver.launch() as InviteCodeActivity
        invite.findViewById<EditText>(R.id.refCode).setText("FRIEND")

        val agreement = driver.click(R.id.refCodeBtn)
        assertTrue(agreement is AgreementActivity)
        driver.click(R.id.agreement_checkbox_fl)
        val main = driver.click(R.id.agreement_accept_btn)

        assertTrue(main is MainActivity)
        assertEquals(listOf("LaunchActivity", "AuthorizeActivity"), screens.take(2).distinct())
        assertTrue(user().signedUp && user().agreementAccepted)
        assertEquals(friend, user().referrer)
        // the registration and invite bonuses, in hundredths
        assertEquals(500L + 500L, user().balance)
    }

    @Test
    fun emptyInviteCodeIsRefusedOnTheScreen() {
        val invite = driver.launch() as InviteCodeActivity

        val screen = driver.click(R.id.refCodeBtn)

        assertTrue(screen === invite && !invite.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(user().signedUp)
    }

    @Test
    fun returningUserSkipsTheInviteCode() {
        driver.signIn()
        driver.closeAll()
        screens.clear()

        val screen = driver.launch()

        assertTrue(screen is MainActivity)
        assertFalse("InviteCodeActivity" in screens || "AgreementActivity" in screens)
    }

    @Test
    fun decliningTheAgreementLeavesTheApp() {
        driver.launch()
        driver.click(R.id.refCodeCancelBtn)

        val screen = driver.click(R.id.agreement_decline_btn)

        assertEquals(null, screen)
        assertFalse(user().agreementAccepted)
    }

    @Test
    fun promoOfferAtSignUpOpensTheOffer() {
        driver.backend.store.settings.hasAgreement = false
        driver.backend.store.settings.promo = JsonObject().apply {
            addProperty("id", 7)
            addProperty("title", "Try the puzzle game")
            addProperty("description", "Reach level 5")
            addProperty("paymentText", "+50 coins")
            addProperty("url", "https://api.backend.example/offers/promo/7/link")
            addProperty("directLink", false)
            addProperty("trackingId", 70)
        }
        driver.launch()

        val promo = driver.click(R.id.refCodeCancelBtn)
        assertTrue(promo is PromoActivity)
        assertTrue("Try the puzzle game" in AppDriver.visibleTexts(promo!!.window.decorView))
        driver.click(R.id.startOffer)

        val opened = driver.outsideIntents.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://rewards.example/offers/7?tracking=70"))
        assertTrue(driver.current is MainActivity)
    }

    @Test
    fun expiredSessionSignsInAgain() {
        driver.signIn()
        driver.backend.store.expireSessions()
        screens.clear()

        profile.ProfileManager.updateProfile()
        driver.run()

        assertTrue("AuthorizeActivity" in screens)
        assertTrue(driver.current is MainActivity)
        val session = prefs.ChestTimer.activeSessionId.string
        assertEquals(user(), driver.backend.store.userOfSession(session))
    }
}

package app.offerwall

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.rewarded.AdState
import app.ads.rewarded.UnityAdController
import backend.OfferRoutes
import com.ayetstudios.publishersdk.AyetSdk
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.GameActivity
import com.ixritec.common.gui.fragments.MainMenuFragment
import com.tapjoy.Tapjoy
import com.unity3d.services.ads.adunit.AdUnitActivity
import offers.AdNetwork
import standin.ProviderScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import java.time.Duration

/**
 * Main menu -> "Earn coins": the grid of the offerwalls that the server's settings enable, the
 * hints, and what each tile opens with the SDK stand-ins (which pay nothing but Ayet's offers).
 */
@RunWith(RobolectricTestRunner::class)
class OfferwallsTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // Each test is a new run of the app: the Ayet SDK lives once per process.
        AyetSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
        UnityAdController::class.java.getDeclaredField("pendingStates").apply { isAccessible = true }
            .set(null, mutableListOf(AdState.NOT_READY_TO_SHOW))
        driver = AppDriver()
        driver.backend.reset()
    }

    @After
    fun tearDown() {
        Tapjoy.nothingToShow = false
    }

    private fun openGrid() {
        driver.signIn()
        driver.click(R.id.offers_btn)
        assertTrue(driver.shownFragment() is OfferwallsFragment)
    }

    private fun grid() = driver.current!!.findViewById<RecyclerView>(R.id.offerwalls_rv)

    /** The providers of the grid's tiles. */
    private fun tiles() = (grid().adapter as OfferwallAdapter).getItems().map { it.kind }

    /** The provider's tile, scrolled into view. */
    private fun tile(network: AdNetwork): View {
        grid().scrollToPosition(tiles().indexOf(network))
        driver.run()
        val list = grid()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { (list.getChildViewHolder(it) as OfferwallAdapter.ViewHolder).item!!.kind == network }
    }

    private fun texts(view: View) = AppDriver.visibleTexts(view)

    private fun balanceText() = driver.current!!.findViewById<TextView>(R.id.userBalance).text.toString()

    /** The providers that the settings enable, less the rewarded video, which is no offerwall. */
    private fun offeredProviders() = OfferRoutes.settings.providers.keys.map(AdNetwork::valueOf).toSet() -
        AdNetwork.UNITYADS

    @Test
    fun earnCoinsShowsTheProvidersTheServerEnables() {
        openGrid()

        assertEquals(offeredProviders(), tiles().toSet())
        assertTrue(tiles().toSet().containsAll(listOf(AdNetwork.TAPJOY, AdNetwork.MINI_GAMES, AdNetwork.AYET)))
        val shown = texts(driver.current!!.findViewById(R.id.offerwalls_rv))
        assertTrue(shown.containsAll(listOf("Ruby tasks", "Emerald tasks", "Magic tasks")))
    }

    @Test
    fun signingInWithAdGemListedStartsItFromItsConfigAndReachesTheMenu() {
        OfferRoutes.settings.providers["ADGEM"] = mapOf("appKey" to "4321")

        driver.signIn()

        assertTrue(driver.shownFragment() is MainMenuFragment)
    }

    @Test
    fun providerLeftOutOrWithoutItsKeysIsNotOffered() {
        OfferRoutes.settings.providers.remove("AYET")
        OfferRoutes.settings.providers["MINI_GAMES"] = emptyMap()
        OfferRoutes.settings.providers["PRIVONOR"] = mapOf("appKey" to "privonor-app-key")

        openGrid()

        assertEquals(offeredProviders() - setOf(AdNetwork.MINI_GAMES, AdNetwork.PRIVONOR), tiles().toSet())
        assertTrue(AdNetwork.TAPJOY in tiles())
    }

    @Test
    fun changedSettingsApplyWhenTheMenuReloadsTheProfile() {
        openGrid()
        assertTrue(AdNetwork.AYET in tiles())

        OfferRoutes.settings.providers.remove("AYET")
        driver.current!!.onBackPressed()
        driver.run()
        driver.click(R.id.offers_btn)

        assertFalse(AdNetwork.AYET in tiles())
    }

    @Test
    fun accountWithOffersStoppedGetsAttentionInsteadOfTheGrid() {
        OfferRoutes.settings.offersProvider = null
        driver.signIn()

        driver.click(R.id.offers_btn)

        assertTrue(driver.shownFragment() is MainMenuFragment)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue("Attention" in texts(dialog.window!!.decorView))
    }

    @Test
    fun hintOpensHowItWorks() {
        openGrid()

        driver.click(R.id.offerwall_hint_tv)

        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals("How it works", shown.first())
        assertEquals(7, shown.count { it.matches(Regex("\\d\\.")) })
    }

    @Test
    fun emeraldWarnsFirstOnlyWhenTheServerSetsAMinimum() {
        openGrid()
        driver.click(tile(AdNetwork.PRIVONOR))
        assertTrue(driver.current is io.privonor.sdk.OfferwallActivity)
        driver.current!!.finish()
        driver.run()

        OfferRoutes.settings.providers["PRIVONOR"] =
            mapOf("appKey" to "privonor-app-key", "appId" to "privonor-app-id", "minContentRewardAmount" to "0.5")
        driver.current!!.onBackPressed()
        driver.run()
        driver.click(R.id.offers_btn)
        driver.click(tile(AdNetwork.PRIVONOR))
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Attention", texts(warning.window!!.decorView).first())
        warning.dismiss()
        driver.run()
        driver.click(tile(AdNetwork.PRIVONOR))
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        driver.click(again.getButton(DialogInterface.BUTTON_POSITIVE))

        assertTrue(driver.current is io.privonor.sdk.OfferwallActivity)
    }

    @Test
    fun magicTaskDoneOnItsOfferwallCreditsTheBalance() {
        openGrid()

        driver.click(tile(AdNetwork.AYET))
        val wall = driver.current!!
        assertTrue(wall is com.ayetstudios.publishersdk.OfferwallActivity)
        val offers = wall.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(listOf("Reach level 5 in a puzzle game"), texts(offers))
        driver.click((offers as ViewGroup).getChildAt(0))
        wall.finish()
        driver.run()
        assertTrue(driver.shownFragment() is OfferwallsFragment)
        driver.current!!.onBackPressed()
        driver.run()

        assertEquals("7.5", balanceText())
    }

    @Test
    fun eachSdkTileOpensItsProvidersScreenAndClosesBackToTheGrid() {
        openGrid()

        for ((network, provider) in listOf(AdNetwork.TAPJOY to "Tapjoy", AdNetwork.FYBER to "Fyber",
                AdNetwork.ADGATE to "AdGate", AdNetwork.POLLFISH to "Pollfish", AdNetwork.TAPRESEARCH to "TapResearch")) {
            driver.click(tile(network))
            val screen = driver.current!!
            assertTrue(screen is ProviderScreenActivity)
            assertTrue("$provider offerwall" in texts(screen.window.decorView))
            driver.click(android.R.id.closeButton)
            assertTrue(driver.shownFragment() is OfferwallsFragment)
        }
    }

    @Test
    fun tilesWithoutOffersOrOfTheAppOpenWhatTheyHave() {
        Tapjoy.nothingToShow = true
        openGrid()

        driver.click(tile(AdNetwork.TAPJOY))
        assertEquals("Tasks are still loading. Please try again in a moment.", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.shownFragment() is OfferwallsFragment)
        driver.click(tile(AdNetwork.MINI_GAMES))
        assertTrue(driver.current is GameActivity)
    }

    @Test
    fun watchedVideoFromTheMainMenuCreditsTheBalance() {
        // Only the video: the manager tells its availability once every enabled provider settles.
        driver.backend.store.settings.showVideoAdsButton = true
        OfferRoutes.settings.providers.keys.retainAll(setOf("UNITYADS"))
        driver.signIn()
        val button = driver.current!!.findViewById<View>(R.id.VideoButton)
        assertTrue(button.isShown && button.isEnabled)

        driver.click(button)
        assertTrue(driver.current is AdUnitActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnitActivity.AD_MILLIS))
        driver.click(android.R.id.closeButton)

        assertEquals("5.2", balanceText())
    }
}

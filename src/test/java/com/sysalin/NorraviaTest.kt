package com.sysalin

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdsFragment
import app.ads.OffersFragment
import app.ads.PlaceholderFragment
import app.campaign.data.Campaign
import app.campaign.sort.CampaignSort.SortType
import app.norravia.ServiceLocator
import app.offerwall.OfferwallAdapter
import backend.NorraviaRoutes
import com.codesncoins.gimpact.R
import com.google.android.material.tabs.TabLayout
import com.sysalin.ui.activities.MainActivity
import com.sysalin.ui.activities.OfferDetailsActivity
import com.sysalin.ui.activities.SearchOffersActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.AppConfig
import offers.AdNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testing.AppDriver
import viewmodels.OffersViewModel
import viewmodels.TransactionViewModel
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NorraviaTest {
    private val driver = AppDriver()

    @Before
    fun setUp() {
        driver.backend.reset()
    }

    /** Room and the offerwall's calls run off the main thread: let them finish. */
    private fun rest() = repeat(6) { Thread.sleep(150); driver.run() }

    private fun texts(activity: Activity = driver.current!!) = AppDriver.visibleTexts(activity.window.decorView)

    /** Main menu -> Offers -> the pearl tasks tile. */
    private fun openPearlTasks(signIn: Boolean = true): Activity {
        if (signIn) {
            driver.signIn()
            driver.click(R.id.offers_btn)
        }
        val rv = driver.current!!.findViewById<RecyclerView>(R.id.offerwalls_rv)
        rv.scrollToPosition((rv.adapter as OfferwallAdapter).getItems().indexOfFirst { it.kind == AdNetwork.NORRAVIA })
        driver.run()
        val tile = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { (rv.getChildViewHolder(it) as OfferwallAdapter.ViewHolder).item?.kind == AdNetwork.NORRAVIA }
        driver.click(tile)
        rest()
        return driver.current!!
    }

    /** Opens the offerwall and accepts its terms: the home screen. */
    private fun openHome(): MainActivity {
        openPearlTasks()
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.btnClick).performClick()
        terms.findViewById<View>(R.id.btnYes).performClick()
        return driver.current as MainActivity
    }

    private inline fun <reified F : Fragment> page(): F =
        (driver.current as FragmentActivity).supportFragmentManager.fragments.first { it is F } as F

    private fun list(fragment: Fragment): RecyclerView =
        fragment.requireView() as RecyclerView

    private fun row(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tabs() = driver.current!!.findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** What the browser does with a link of the offerwall: the backend records the click. */
    private fun browse(link: String, method: String = "GET") {
        val uri = URI(link)
        val connection = URL(driver.backend.baseUrl() + uri.rawPath + "?" + uri.rawQuery).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.inputStream.close()
    }

    /** The user comes back from the browser to the offerwall. */
    private fun backFromBrowser() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(driver.current!!)
        instrumentation.callActivityOnResume(driver.current!!)
        rest()
    }

    private fun userId() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("NORRAVIA_SHARED_PREFERENCES", 0).getString("NORRAVIA_USER_ID", "")!!

    @Test
    fun pearlTasksOpenAfterTheTermsAreAccepted() {
        assertTrue(openPearlTasks() is MainActivity)
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.btnYes).performClick()
        assertTrue("yes needs the box ticked", terms.isShowing)
        terms.findViewById<View>(R.id.btnClick).performClick()
        terms.findViewById<View>(R.id.btnYes).performClick()
        assertFalse(terms.isShowing)
        assertTrue(driver.current!!.getSharedPreferences("NORRAVIA_SHARED_PREFERENCES", 0).getBoolean("NORRAVIA_TERMS_ACCEPTED", false))
        assertEquals(listOf("Offers", "Ads", "Surveys"), tabs())
        assertTrue(texts().containsAll(listOf("Puzzle Trail", "Quiz Night", "Visit the travel blog")))
    }

    @Test
    fun withNothingToShowTheLoadingScreenStillOpensTheHome() {
        NorraviaRoutes.settings.apply { campaigns.clear(); ads.clear(); surveys.clear() }
        assertTrue(openPearlTasks() is MainActivity)
    }

    @Test
    fun decliningTheTermsClosesThePearlTasks() {
        val home = openPearlTasks()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun anOfferShowsItsGoalsAndStartOpensItsLink() {
        openHome()
        val rv = list(page<OffersFragment>())
        assertEquals(5, rv.adapter!!.itemCount)
        rv.scrollToPosition(3); driver.run()
        val kingdom = row(rv, 3)
        assertEquals("Kingdom Builder", kingdom.findViewById<TextView>(R.id.brand).text.toString())
        driver.click(kingdom)
        assertTrue(driver.current is OfferDetailsActivity)
        assertTrue(texts().containsAll(listOf("Kingdom Builder", "Install and open", "Reach level 10")))
        driver.click(R.id.startButton)
        val link = driver.outsideIntents.last().dataString!!
        assertTrue(link, link.endsWith("kind=campaign&id=1"))
    }

    @Test
    fun adsAndSurveysOpenTheirLinksAndComeBackThroughLoading() {
        val home = openHome()
        driver.click(row(list(page<AdsFragment>()), 0))
        assertTrue(driver.outsideIntents.last().dataString!!.endsWith("kind=ad&id=1"))
        backFromBrowser()
        assertTrue(home.isFinishing)
        val reloaded = driver.current as MainActivity
        assertTrue(reloaded !== home)

        driver.current!!.findViewById<ViewPager2>(R.id.pager).currentItem = 2
        rest()
        val surveys = list(page<PlaceholderFragment>())
        assertEquals(2, surveys.adapter!!.itemCount)
        driver.click(row(surveys, 1))
        assertTrue(driver.outsideIntents.last().dataString!!.endsWith("kind=survey&id=2"))
        backFromBrowser()
        assertTrue(reloaded.isFinishing && driver.current is MainActivity && driver.current !== reloaded)
        assertEquals(listOf("Offers", "Ads", "Surveys"), tabs())
    }

    @Test
    fun searchFiltersTheOffersAndShowsTheEmptyState() {
        openHome()
        driver.click(row(list(page<OffersFragment>()), 0).findViewById<View>(R.id.spinnerTrailingIcon))
        assertTrue(driver.current is SearchOffersActivity)
        fun type(text: String) {
            driver.current!!.findViewById<EditText>(R.id.textSearch).setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); rest()
        }
        type("qu")
        assertTrue(texts().contains("Quiz Night"))
        assertFalse(texts().contains("Puzzle Trail"))
        assertEquals(View.GONE, driver.current!!.findViewById<View>(R.id.noResultsContainer).visibility)
        type("zz")
        // Nothing matches, and the note says so. The offers listed under it are the first list
        // that the screen got, which can hold Quiz Night, so its rows are not checked here.
        assertTrue(texts().contains("No results for `zz`"))
        assertEquals(View.VISIBLE, driver.current!!.findViewById<View>(R.id.noResultsContainer).visibility)
    }

    @Test
    fun profileShowsPointsAndSortedTransactions() {
        openHome()
        driver.click(row(list(page<AdsFragment>()), 1)); browse(driver.outsideIntents.last().dataString!!)
        driver.click(row(list(page<AdsFragment>()), 0)); browse(driver.outsideIntents.last().dataString!!)
        driver.click(R.id.view_id_28)
        rest()
        fun firstAfter(label: String) = texts().let { it[it.indexOf(label) + 1] }
        assertEquals("0.5", firstAfter("POINTS"))
        assertEquals("Visit the travel blog", firstAfter("Newest"))
        driver.current!!.findViewById<Spinner>(R.id.view_id_93).setSelection(2); rest()
        assertEquals("Watch the cooking clip", firstAfter("Highest reward"))
    }

    private fun campaign(id: Int, name: String, payout: String, cr: Double, createdAt: String, image: String? = null, android: Boolean = true) =
        Campaign(id, "c$id", name, "", if (android) arrayListOf("android") else arrayListOf("ios"), payout, null, image,
            null, null, false, id % 2 == 0, "", false, createdAt, "points", cr, 0)

    @Test
    fun offersAreSortedPagedFilteredAndSearchedInTheStore() = runBlocking {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        val repository = ServiceLocator.provideOffersRepository()
        repository.insertCampaigns(listOf(
            campaign(1, "Alpha", "10", 0.1, "2026-01-03", image = "a.png"),
            campaign(2, "Beta", "2", 0.9, "2026-01-01"),
            campaign(3, "Gamma", "50", 0.0, "2026-01-05"),
            campaign(4, "Alpine", "4", 0.2, "2026-01-02", android = false),
        ))
        val model = OffersViewModel(repository)
        fun names(sort: SortType, platform: Int = 0, offset: Int = 0) = runBlocking { model.filter(platform, sort, offset).first().map { it.name } }
        assertEquals(listOf("Beta", "Alpha", "Alpine"), names(SortType.HIGH_TO_LOW))
        assertEquals(listOf("Alpine", "Alpha", "Beta"), names(SortType.LOW_TO_HIGH))
        assertEquals(listOf("Alpha", "Alpine", "Beta"), names(SortType.NEWEST))
        assertEquals(listOf("Alpine", "Beta", "Alpha"), names(SortType.DEFAULT))
        assertEquals(listOf("Alpha", "Beta"), names(SortType.NEWEST, platform = 1))
        assertEquals(4, repository.campaignCount.first())
        assertEquals(listOf("Alpine", "Alpha"), model.search("al", 0).first().map { it.name })
        assertEquals(listOf("Alpha"), model.search("al", 1).first().map { it.name })
        assertEquals(listOf("Beta", "Alpine"), model.featured().first().map { it.name })
        repository.insertCampaigns((10 until 24).map { campaign(it, "Page $it", "1", 0.5, "2025-12-$it") })
        assertEquals(listOf("Page 11", "Page 10"), names(SortType.NEWEST, offset = 15))
    }

    @Test
    fun transactionsComeAPageAtATimeInTheChosenOrder() {
        driver.signIn()
        val user = driver.backend.store.users().last()
        val settings = NorraviaRoutes.settings
        repeat(12) { settings.ads.add(settings.ad(10 + it, "Ad $it", "", "${it % 4 + 1}")) }
        (10 until 22).forEach { browse("https://api.norravia.example/click?userId=${user.id}&kind=ad&id=$it") }
        val model = TransactionViewModel(AppConfig(settings.appId, user.id.toString()), RuntimeEnvironment.getApplication())
        model.sortOrder = "Oldest"
        model.refresh(); rest()
        assertEquals(10, model.items.value!!.size)
        model.refresh(); rest()
        assertEquals((0 until 12).map { "Ad $it" }, model.items.value!!.map { it.name })
        assertEquals("1" to "30", model.filterState.value to model.title.value)
        model.refresh(); rest()
        model.refresh(); rest()
        assertEquals(12, model.items.value!!.size)
        model.resetPaging(); model.sortOrder = "Highest reward"; model.refresh(); rest()
        assertEquals(listOf("Ad 11", "Ad 7", "Ad 3", "Ad 10"), model.items.value!!.take(4).map { it.name })
        assertEquals("0" to 10, model.filterState.value to model.items.value!!.size)
    }
}

package app.dalnodor

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.HistoryRoutes
import backend.Store
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.gui.fragments.MainMenuFragment
import com.ixritec.common.network.models.others.EventDto
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import java.time.Duration

/** The balance history: the user's events newest first, the balance filter, and paging. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private lateinit var driver: AppDriver
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        driver = AppDriver()
        driver.backend.reset()
        driver.signIn()
        user = driver.backend.store.users().single()
    }

    /** Opens the history from the main menu's progress bar, which asks for the balance view. */
    private fun openHistory(): HistoryFragment {
        driver.click((driver.shownFragment() as MainMenuFragment).binding.progressBar)
        return driver.shownFragment() as HistoryFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun HistoryFragment.rows() = (binding.eventsHistoryRv.adapter as LoadMoreAdapter<EventDto, *>).getItems().map { it.message }

    private fun HistoryFragment.showAll() {
        binding.eventsHistorySpinner.setSelection(0)
        driver.run()
    }

    /** Scrolls to the end of the list and waits as the user would, for the next page to come. */
    private fun HistoryFragment.scrollToEnd() {
        val list = binding.eventsHistoryRv
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        driver.run()
    }

    @Test
    fun listsEventsNewestFirstAndTheFilterNarrowsThem() {
        user.credit(1000, 2, "Offer completed")
        user.addEvent(13, 0, "Game name changed")
        user.credit(-1000, 1, "Payout: Gift card")

        val history = openHistory()
        assertEquals(listOf("Payout: Gift card", "Offer completed", "Registration bonus"), history.rows())
        val first = history.binding.eventsHistoryRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-10.00 coins", first.findViewById<TextView>(R.id.events_history_item_sum_tv).text.toString())

        history.showAll()
        assertEquals(listOf("Payout: Gift card", "Game name changed", "Offer completed", "Registration bonus"), history.rows())
    }

    @Test
    fun scrollingLoadsOlderPagesAndTheFilterAppliesToThem() {
        repeat(5) { user.addEvent(13, 0, "Notice $it") }
        repeat(25) { user.credit(100, 2, "Offer $it") }

        val history = openHistory()
        assertEquals(HistoryRoutes.settings.pageSize, history.rows().size)
        history.scrollToEnd()
        assertEquals((24 downTo 0).map { "Offer $it" } + "Registration bonus", history.rows())
        assertEquals(26, history.binding.eventsHistoryRv.adapter!!.itemCount)

        history.showAll()
        assertEquals(31, history.rows().size)
        assertEquals("Notice 4", history.rows()[25])
    }
}

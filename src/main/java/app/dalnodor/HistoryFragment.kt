/*
 * Shows a paged list of account events, with a spinner that switches between all events and only
 * income or outcome ones. refreshData fetches the first page, and renderEvents replaces the shared
 * events list and the adapter rows with it. scheduleLoadMore then lets the adapter request further
 * pages, which onMoreEventsLoaded appends. The events list always holds every loaded event
 * unfiltered, while the adapter shows filterEvents of it, so a spinner change can rebuild the rows
 * from events alone. renderEvents relies on the binding views and the adapter that initViews sets
 * up.
 */
package app.dalnodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.AppConfigStore
import app.network2.Network2
import app.session.MainUserHelper
import app.session.UserSession
import app.session.formatAmount
import app.ui.binding.HistoryBinding
import app.ui.hide
import app.ui.makeInvisible
import app.ui.show
import app.util.getColor
import app.util.getDrawable
import app.util.ResourceHelper.getString as resString
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.LoadMoreAdapter
import com.ixritec.common.gui.base.ViewBindingFragment
import com.ixritec.common.network.models.others.EventDto
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.others.KindType
import help.ui.BannerConfigs
import api.ApiResponse
import java.util.ArrayList
import java.util.Date

class HistoryFragment :
    ViewBindingFragment<HistoryBinding>(R.layout.fragment_history, resString(R.string.support_events_history)) {

    companion object Factory {
        fun newInstance(preselectBalance: Boolean = false): HistoryFragment {
            // The instance comes from the public no-argument constructor; preselectBalance is then
            // set directly on it and is not put into the arguments bundle.
            val fragment = HistoryFragment::class.java.getConstructor().newInstance()
            fragment.preselectBalance = preselectBalance
            return fragment
        }
    }

    private enum class SortMode {
        ALL, BALANCE_CHANGE
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding = HistoryBinding::inflate

    private var userSettings: UserSession? = null
    /**
     * Cursor for the next page, taken from the last successful response; null means no further
     * page. Its visibility is internal, so other code in the module can read it.
     */
    internal var nextCursor: Long? = null
    private var preselectBalance = false

    private val adapter = EventsAdapter()
    private val events: MutableList<EventDto> = ArrayList()
    private var sortMode: SortMode = SortMode.ALL
    /**
     * Pull-to-refresh runs the same first-page request as the initial load.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { this.refreshData() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the dialog slots from BannerConfigs to the fragment's observers before any view
        // exists.
        observers.addAll(BannerConfigs.getDialogSlots())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun HistoryBinding.initViews(root: View, savedInstanceState: Bundle?) {
        userSettings = UserSession.fromPreferences()
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            R.layout.events_history_spinner_dropdown_item,
            arrayListOf(
                resString(R.string.support_events_history_sort_all),
                resString(R.string.support_events_history_sort_balance)
            )
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        eventsHistorySpinner.setAdapter(spinnerAdapter)
        eventsHistorySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 1 is the second spinner entry, the balance label; any other position
                // falls back to ALL.
                sortMode = if (position == 1) SortMode.BALANCE_CHANGE else SortMode.ALL
                // Rows are cleared and rebuilt from the full events list, so switching back to ALL
                // brings back rows that the balance filter had dropped.
                adapter.clearItems()
                adapter.addItems(getSortedEvents())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                sortMode = SortMode.ALL
                adapter.clearItems()
                adapter.addItems(getSortedEvents())
            }
        })
        // Selecting here fires onItemSelected, which rebuilds the adapter from events; that is
        // still empty until the first response, so the rows come from renderEvents. The main
        // menu asks for the balance view with the TAG argument.
        if (preselectBalance || arguments?.getString("TAG") == "BALANCE_HISTORY") {
            eventsHistorySpinner.setSelection(1)
        }
        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        eventsHistoryRv.setLayoutManager(layoutManager)
        eventsHistoryRv.setAdapter(adapter)
        // The list stays in PROGRESS until the first response sets ITEMS or CONNECTION_FAILED.
        adapter.setState(LoadMoreAdapter.State.PROGRESS)
        adapter.setFooterEnabled(true)
        adapter.setLoadMoreListener(object : LoadMoreAdapter.LoadMoreListener {
            override fun onLoadMore() {
                // Marks the adapter as loading before the continuation task is launched for the
                // next page.
                adapter.setLoadingMore(true)
                launchTask(LoadMoreContinuation(this@HistoryFragment))
            }
        })
        eventsHistorySrl.setOnRefreshListener(refreshListener)
        // Pull-to-refresh stays disabled until a first page has loaded successfully; renderEvents
        // turns it back on.
        eventsHistorySrl.setEnabled(false)
    }

    private fun refreshData() {
        // Disabling refresh while the request runs keeps a second pull from starting an
        // overlapping request.
        binding.eventsHistorySrl.setEnabled(false)
        executeRequest(
            { Network2.getEvents(null) },
            { qf -> renderEvents(qf) }
        )
    }

    private fun renderEvents(qf: ApiResponse<EventsListResponse?>?) {
        val spinner = binding.eventsHistorySpinner
        val swipeRefresh = binding.eventsHistorySrl
        val emptyTv = binding.eventsHistoryEmptyTv
        val historyRv = binding.eventsHistoryRv
        // A null response and an unsuccessful one both lead to the connection-failed state.
        if (qf != null && qf.isSuccessful()) {
            spinner.show()
            adapter.setFooterEnabled(true)
            swipeRefresh.setRefreshing(false)
            swipeRefresh.setEnabled(true)
            adapter.setState(LoadMoreAdapter.State.ITEMS)
            val response: EventsListResponse? = qf.body()
            val eventDtoList = response!!.data
            // The empty message appears only when the page is empty and the adapter holds no rows.
            // If an empty page arrives while rows are shown, the else branch clears them instead.
            if (eventDtoList!!.isEmpty() && adapter.getDataSize() == 0) {
                emptyTv.show()
                // Comparing with true treats a null override as false.
                val isWhiteApp: Boolean = AppConfigStore.premiumOverride == true
                @DrawableRes val empty : Int = if (isWhiteApp) R.drawable.ic_empty_black else R.drawable.ic_empty
                emptyTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(empty), null, null, null)
                historyRv.hide()
                spinner.hide()
            } else {
                emptyTv.hide()
                historyRv.show()
                spinner.show()
                // This is a first page, so both the adapter rows and events are replaced rather
                // than appended; a refresh therefore starts paging over.
                adapter.clearItems()
                events.clear()
                events.addAll(eventDtoList)
                adapter.addItems(getSortedEvents())
                nextCursor = response.next
                // With no cursor the footer is removed; otherwise the adapter checks whether the
                // next page is needed.
                if (nextCursor == null) {
                    adapter.setFooterEnabled(false)
                } else {
                    scheduleLoadMore()
                }
            }
        } else {
            spinner.hide()
            adapter.setFooterEnabled(false)
            swipeRefresh.setRefreshing(false)
            swipeRefresh.setEnabled(false)
            adapter.setState(LoadMoreAdapter.State.CONNECTION_FAILED)
        }
    }

    // Lets the list settle before checking whether the next page is needed.
    private fun scheduleLoadMore() {
        // The check runs 100 ms after posting, on the RecyclerView's message queue.
        binding.eventsHistoryRv.postDelayed({ adapter.checkLoadMore() }, 100)
    }

    private fun getSortedEvents(): List<EventDto> {
        return filterEvents(events)
    }

    private fun filterEvents(src: List<EventDto>): List<EventDto> {
        if (sortMode != SortMode.BALANCE_CHANGE) {
            // In ALL mode the source list itself is returned, not a copy.
            return src
        }
        val result = ArrayList<EventDto>()
        for (e in src) {
            // Only the two money-moving kinds pass; for example, a page of INCOME, another kind
            // and OUTCOME yields two events.
            if (e.kind == KindType.INCOME || e.kind == KindType.OUTCOME) {
                result.add(e)
            }
        }
        return result
    }

    fun onMoreEventsLoaded(qf: ApiResponse<EventsListResponse?>?) {
        if (qf != null && qf.isSuccessful()) {
            adapter.setLoadingMore(false)
            val response: EventsListResponse? = qf.body()
            val data = response!!.data
            // A null or empty page ends paging by removing the footer, even if the response
            // carries a next cursor.
            if (data != null && data.isNotEmpty()) {
                // events takes the whole page while the adapter gets only its filtered part, so
                // the rows stay equal to filterEvents(events).
                events.addAll(data)
                adapter.addItems(filterEvents(data))
                nextCursor = response.next
                if (nextCursor == null) {
                    adapter.setFooterEnabled(false)
                } else {
                    scheduleLoadMore()
                }
            } else {
                adapter.setFooterEnabled(false)
            }
        } else {
            // On failure, events and nextCursor are left unchanged and the adapter is marked as
            // failed.
            adapter.setLoadingMore(false)
            adapter.markLoadFailed()
        }
    }

    private inner class EventsAdapter : LoadMoreAdapter<EventDto, EventViewHolder>() {
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            // Every toast slot receives each newly inflated row together with the hosting
            // activity.
            for (callbacks in BannerConfigs.getToastSlots()) {
                callbacks.onViewCreated(this@HistoryFragment.requireActivity(), view, null)
            }
            return EventViewHolder(view)
        }

        // All rows share a single view type.
        override fun getItemType(position: Int): Int {
            // All rows share a single view type.
            return 0
        }

        override fun onBindItemViewHolder(holder: EventViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    private inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val messageView: TextView
        private val dateView: TextView
        private val countView: TextView
        private val sumView: TextView
        private var event: EventDto? = null

        init {
            val root = itemView
            this.messageView = root.findViewById(R.id.events_history_item_message_tv)
            this.dateView = root.findViewById(R.id.events_history_item_date_tv)
            this.countView = root.findViewById(R.id.events_history_item_count_tv)
            this.sumView = root.findViewById(R.id.events_history_item_sum_tv)
        }

        fun bind(e: EventDto?) {
            this.event = e
            // bind needs a non-null event; a null item throws here.
            messageView.setText(e!!.message)
            dateView.setText(MainUserHelper.dateFormat.format(Date(e.createTime)))
            val cnt = e.count.toInt()
            // A count of 0 or 1 shows nothing, while 3 shows "(3)".
            countView.setText(if (cnt >= 2) "($cnt)" else "")
            // payment is divided by 100, so 1250 becomes 12.5 before formatAmount runs.
            val sum = e.payment / 100.0
            val sumStr = formatAmount(sum)
            // The sign, colour and arrow are applied only to income or outcome events, matching
            // what the balance filter keeps.
            if (e.kind == KindType.INCOME || e.kind == KindType.OUTCOME) {
                var prefix: String
                var color: Int
                var icon: Int
                if (e.kind == KindType.INCOME) {
                    prefix = "+"
                    color = R.color.green
                    icon = R.drawable.ic_up
                } else {
                    prefix = "-"
                    color = R.color.red
                    icon = R.drawable.ic_down
                }
                sumView.show()
                sumView.setTextColor(getColor(color))
                sumView.setText(prefix + sumStr)
                sumView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            } else {
                // Rows are reused, so other kinds must hide the sum that an earlier bind may have
                // filled in.
                sumView.makeInvisible()
            }
        }
    }
}

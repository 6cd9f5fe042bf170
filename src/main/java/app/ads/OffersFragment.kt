/*
 * Shows a paged list of campaign offers in a RecyclerView, styled by a theme that is looked up
 * from a global config stored as JSON in shared preferences. onCreateView restores that config and
 * theme before inflating the layout, and onViewCreated then builds the adapter from them, so the
 * non-null assertions throw when no config was stored. filterData collects pages from the view
 * model into a collector that fills or extends the adapter. The first non-empty page attaches a
 * pagination listener, and an empty page marks the list as finished.
 */
package app.ads

import kotlinx.coroutines.Dispatchers
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.campaign.data.Campaign
import app.config.AdsConfig
import app.norravia.NorraviaPrefs
import app.norravia.PaginationScrollListener
import app.norravia.ServiceLocator
import app.campaign.sort.CampaignSort.SortType
import com.google.gson.Gson
import app.norravia.ThemeObject
import app.offers.search.OffersAdapter
import viewmodels.OffersViewModel
import com.codesncoins.gimpact.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class OffersFragment : Fragment(), CoroutineScope {

    override val coroutineContext: CoroutineContext
            = Dispatchers.Main

    /**
     * Set when the scroll listener asks for more items and cleared when a non-empty page arrives,
     * so the listener does not ask again while a page is pending.
     */
    private var isLoading = false
    /**
     * Set by an empty page and reported to the listener as the last page, which stops further
     * paging.
     */
    private var isEmpty = false
    /**
     * Set in addScrollListener so the listener is attached only once.
     */
    private var hasLoaded = false
    private var config: ThemeObject? = null
    private var savedFilter: AdsConfig? = null
    private var adapter: OffersAdapter? = null
    private lateinit var binding: RecyclerBinding
    /**
     * A custom factory is needed because the view model takes the offers repository as a
     * constructor argument.
     */
    private val viewModel by viewModels<OffersViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return OffersViewModel(ServiceLocator.provideOffersRepository()) as T
            }
        }
    }

    private lateinit var prefs:SharedPreferences


    private fun setupRecyclerView() {

        // Side padding comes from the theme's offer filter settings, when set
        if (config!!.offerFilters.horizontalPadding!=null) {
            // Converts the padding dimension resource into pixels. The px!! assertion throws if
            // the fragment has no context.
            val px = context?.resources?.getDimensionPixelSize(config!!.offerFilters.horizontalPadding!!)
            binding.list.setPadding(px!!, 0, px, 0)
        }

        val act = context as AppCompatActivity

        // Throws if no config was restored in onCreateView or its themeKey has no entry in
        // campaignThemes.
        val sortType = ServiceLocator
            .campaignThemes()[savedFilter!!.themeKey]!!

        adapter = OffersAdapter(
            act,
            this,
            "All offers",
            sortType,
            config!!)
        binding.list.adapter = adapter
    }

    private fun addScrollListener() {
        hasLoaded = true
        // The cast requires the list to use a LinearLayoutManager.
        binding.list.addOnScrollListener(object: PaginationScrollListener(binding.list.layoutManager!! as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return this@OffersFragment.isLoading
            }

            override fun isLastPage(): Boolean {
                return isEmpty
            }

            // Only flags loading and shows the adapter's loading row. The next page arrives when
            // filterData is called.
            override fun loadMoreItems() {
                isLoading = true
                adapter?.showLoading()
            }
        })
    }

    private class FilterResultCollector(private val fragment: OffersFragment): FlowCollector<List<Campaign>> {
        override suspend fun emit(value: List<Campaign>) {
            emitItems(value)
        }

        private suspend fun emitItems(list: List<Campaign>) {

            // An empty page means there is nothing more to load
            if (list.isEmpty()) {
                fragment.isEmpty = true
                return
            }

            // Before onViewCreated builds the adapter, the page is dropped.
            if (fragment.adapter==null) return

            fragment.isLoading = false
            fragment.isEmpty = false
            // For example, a first page of 10 goes through setItems, and a second page of 10 is
            // appended by addItems, giving 20 rows.
            if (fragment.adapter?.itemCount==0){
                fragment.adapter?.setItems(list)
            }else {
                fragment.adapter?.addItems(list)
            }

            // Attaching after the first page means scrolling cannot request more items before any
            // data is shown.
            if (!fragment.hasLoaded) {
                fragment.addScrollListener()
            }
        }
    }

    fun filterData(
        gameId: Int,
        sortType: SortType,
        pageNo: Int
    ) {
        // Collection runs in the fragment's lifecycleScope and is cancelled when the fragment is
        // destroyed. Each call starts a new collection.
        lifecycleScope.launch {
            viewModel.filter(gameId, sortType, pageNo).collect(FilterResultCollector(this@OffersFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        prefs = NorraviaPrefs.openPrefs(requireContext(), "NORRAVIA_SHARED_PREFERENCES")

        val raw = prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG","")

        // Restore the stored global config and look up its theme
        if (raw!==""){

            val jsonParser = Gson()
            val adsConfig: AdsConfig? =  jsonParser.fromJson(
                prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG",""),
                AdsConfig::class.java)

            savedFilter = adsConfig

            // Throws if the stored themeKey has no entry in ServiceLocator.themes.
            config = ServiceLocator.themes[savedFilter!!.themeKey]!!

        }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.norravia_offers_fragment_v2, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }
}

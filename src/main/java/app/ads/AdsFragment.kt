/*
 * Shows a paged list of ads in a RecyclerView, fed by a view model that the companion factory
 * builds with the repository from ServiceLocator. onCreateView reads an AdsConfig from shared
 * preferences and inflates the binding, and onViewCreated then sets up the adapter before the
 * first load. Each page reaches AdsListCollector, which appends it to the adapter and attaches
 * AdsScrollListener after the first non-empty page. That listener moves the offset on and loads
 * again, guided by the paging and loading flags.
 */
package app.ads

import kotlinx.coroutines.Dispatchers
import app.offers.search.AdListAdapter as AdsListAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.codesncoins.gimpact.R
import app.norravia.ServiceLocator
import app.config.AdsConfig
import app.binding.RecyclerBaseBinding as AdsBinding
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ads.data.AdItem as Ad
import app.norravia.PaginationScrollListener
import app.norravia.NorraviaPrefs as PreferencesHelper
import viewmodels.AdsViewModel

class AdsFragment : Fragment(), CoroutineScope {
    companion object {
        private class AdsViewModelFactory : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>) = AdsViewModel(
                ServiceLocator.provideAdsRepository()
            ) as T
        }
    }

    private val coroutineScope: CoroutineContext = Dispatchers.Main
    /**
     * The view model is scoped to this fragment and is built through the factory on first access.
     */
    private val viewModelLazy = viewModels<AdsViewModel> { AdsViewModelFactory() }
    private lateinit var prefs: SharedPreferences
    private var adsConfig: AdsConfig? = null
    private lateinit var binding: AdsBinding
    private var adapter: AdsListAdapter? = null
    private var initialized = false
    /**
     * This is an item offset rather than a page number: 0, then 12, 24 and so on.
     */
    private var pageIndex = 0
    private var loading = false
    private var paging = false
    private fun fetchViewModel() = viewModelLazy.value

    private fun setupRecycler() {
        // The padding comes from the theme named by the config, so adsConfig must be set and its
        // theme key registered.
        ServiceLocator.themes[adsConfig!!.themeKey]!!.apply {
            val paddingResId = adItem.horizontalPadding
            if (paddingResId != null) {
                val padding = context?.resources?.getDimensionPixelSize(paddingResId)
                binding.recyclerView.setPadding(padding!!, 0, padding, 0)
            }
        }
        adapter = AdsListAdapter(adsConfig)
        binding.recyclerView.setAdapter(adapter)
    }
    private fun loadMore() {
        initialized = true
        // initialized is set first so that later pages do not attach a second listener.
        binding.recyclerView.addOnScrollListener(AdsScrollListener(this, binding.recyclerView.layoutManager!!))
    }

    fun setPageIndex(value: Int) {
        pageIndex = value
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope

    fun loadData() {
        lifecycleScope.launch {
            // Each emission of the flow for the current offset goes to the collector.
            fetchViewModel().getAds(getPageIndex()).collect(AdsListCollector(this@AdsFragment))
        }
    }

    fun getPageIndex() = pageIndex

    class AdsScrollListener(
        private val owner: AdsFragment,
        layoutManager: RecyclerView.LayoutManager,
    ) : PaginationScrollListener(
        layoutManager as LinearLayoutManager
    ) {
        /**
         * paging stays true from loadMoreItems until a non-empty page arrives, which blocks
         * overlapping requests while scrolling.
         */
        override fun isLoading() = owner.paging
        /**
         * An empty page sets loading and any non-empty page clears it, so the listener reads it as
         * the end of the list.
         */
        override fun isLastPage() = owner.loading
        override fun loadMoreItems() {
            owner.paging = true
            // The next request starts 12 items further on.
            owner.setPageIndex(owner.getPageIndex() + 12)
            owner.loadData()
        }
    }
    class AdsListCollector(private val owner: AdsFragment) : FlowCollector<List<Ad>> {
        override suspend fun emit(value: List<Ad>) {
            // An empty page means there is nothing more to load.
            if (value.isEmpty()) { owner.loading = true } else {
                // A page that arrives with no adapter is dropped and leaves both flags unchanged.
                if (owner.adapter == null) return
                owner.paging = false
                owner.loading = false
                owner.adapter?.addAds(value)
                // On the first non-empty page, for example offset 0, the scroll listener is
                // attached.
                if (!owner.initialized) owner.loadMore()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        prefs = PreferencesHelper.openPrefs(requireContext(), "NORRAVIA_SHARED_PREFERENCES")
        if (prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG", "") !== "")
            // Gson maps the stored JSON onto AdsConfig, which setupRecycler and the adapter then
            // use.
            adsConfig = Gson()
                .fromJson<AdsConfig>(
                    prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG", ""), AdsConfig::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.norravia_ads_fragment, group, false)
        return binding.root
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // setupRecycler must run before loadData so the adapter exists when the collector receives
        // the first page.
        setupRecycler()
        // Resetting the flag lets a recreated view attach its own scroll listener after its first
        // page.
        initialized = false
        loadData()
    }
}

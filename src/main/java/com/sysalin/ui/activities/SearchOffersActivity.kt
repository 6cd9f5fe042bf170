/*
 * Shows a searchable list of offer campaigns, styled by a theme chosen from a JSON config stored
 * in shared preferences. onCreate must load prefs, then the config, then the theme, before styling
 * and adapter setup, because both read the theme with !!. filterData and lookForFeatured each
 * collect a Flow of Campaign lists from OffersViewModel. The first page replaces the adapter's
 * contents and later pages are appended. The loading and emptyShown flags are shared with a
 * PaginationScrollListener, which is attached once after the first delivered page and asks the
 * adapter to load more.
 */
package com.sysalin.ui.activities

import kotlinx.coroutines.Dispatchers
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBaseBinding
import app.campaign.data.Campaign
import app.config.AdsConfig
import app.norravia.NorraviaPrefs
import app.norravia.PaginationScrollListener
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import app.offers.search.OffersSearchAdapter
import viewmodels.OffersViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.codesncoins.gimpact.R
import kotlin.coroutines.CoroutineContext

class SearchOffersActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var binding: RecyclerBaseBinding
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * The factory ignores the requested class and always builds an OffersViewModel, so the
     * unchecked cast holds only because this delegate requests OffersViewModel.
     */
    private val viewModel: OffersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return OffersViewModel(ServiceLocator.provideOffersRepository()) as T
            }
        }
    }
    private lateinit var prefs: SharedPreferences
    /**
     * Set true when the listener requests more items and reset when the next page is emitted, so
     * scrolling cannot start overlapping loads.
     */
    private var loading: Boolean = false
    /**
     * Reported to the listener as the last page; it is set when an empty page arrives after
     * earlier results.
     */
    private var emptyShown: Boolean = false
    private var searchParams: AdsConfig? = null
    private var config: ThemeObject? = null
    private var paginationAdded: Boolean = false
    private var adapter: OffersSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<RecyclerBaseBinding>(this, R.layout.norravia_offer_search_activity)
        binding.setLifecycleOwner(this)
        prefs = NorraviaPrefs.openPrefs(this, "NORRAVIA_SHARED_PREFERENCES")
        // The !! here and on the next line make onCreate throw if the stored config is missing,
        // does not parse, or names a theme key absent from ServiceLocator.themes.
        searchParams = Gson().fromJson(prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG", ""), AdsConfig::class.java)
        config = ServiceLocator.themes.get(searchParams!!.themeKey)!!
        applyStyling()
        setupAdapter()
        SpacingHelper.applyInsets(this) { finish() }
    }

    private fun setupScrollListener() {
        paginationAdded = true
        // The recycler's layout manager must be a LinearLayoutManager, or this cast throws.
        binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(binding.recyclerView.getLayoutManager()!! as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return loading
            }

            override fun isLastPage(): Boolean {
                return emptyShown
            }

            override fun loadMoreItems() {
                loading = true
                adapter?.loadMore()
            }
        })
    }

    private fun applyStyling() {
        binding.recyclerView.setBackground(ContextCompat.getDrawable(this, config!!.searchStyle.backgroundRes))
        // Only horizontal padding is applied, taken from the theme's dimension resource.
        if (config!!.searchStyle.paddingRes != null) {
            val padding: Int? = getResources()?.getDimensionPixelSize(config!!.searchStyle.paddingRes!!)
            binding.recyclerView.setPadding(padding!!, 0, padding, 0)
        }
    }

    private fun setupAdapter() {
        adapter = OffersSearchAdapter(this, config!!)
        binding.recyclerView.setAdapter(adapter)
    }

    private fun lookForFeatured() {
        lifecycleScope.launch { viewModel.featured().collect(object : FlowCollector<List<Campaign>> {
            override suspend fun emit(list: List<Campaign>) {
                // An empty page after earlier results means there is nothing more to load
                if (list.isEmpty() && adapter?.offset != 0) {
                    emptyShown = true
                    return
                }
                if (adapter == null) {
                    return
                }
                loading = false
                emptyShown = false
                if (adapter?.offset == 0) {
                    adapter?.setFeaturedCampaigns(list)
                } else {
                    adapter?.appendCampaigns(list)
                }
                // setupScrollListener sets paginationAdded first, so the nested lookForFeatured
                // call does not repeat this block.
                if (!paginationAdded) {
                    setupScrollListener()
                    lookForFeatured()
                }
            }
        }) }
    }

    /**
     * Each call launches a new collector for the given title and page, and earlier collectors are
     * not cancelled.
     */
    fun filterData(title: String, page: Int) {
        lifecycleScope.launch { viewModel.search(title, page).collect(object : FlowCollector<List<Campaign>> {
            override suspend fun emit(list: List<Campaign>) {
                // An empty page after earlier results means there is nothing more to load
                if (list.isEmpty() && adapter?.offset != 0) {
                    emptyShown = true
                    return
                }
                if (adapter == null) {
                    return
                }
                loading = false
                emptyShown = false
                if (adapter?.offset == 0) {
                    adapter?.setCampaigns(list)
                } else {
                    adapter?.appendCampaigns(list)
                }
                // The first page delivered by a search attaches the pagination listener and also
                // starts the featured lookup.
                if (!paginationAdded) {
                    setupScrollListener()
                    lookForFeatured()
                }
            }
        }) }
    }

    override fun finish() {
        super.finish()
        // The entry animation is passed as a literal resource id, and the exit animation uses
        // R.anim.norravia_exit.
        overridePendingTransition(17432576, R.anim.norravia_exit)
    }
}

/*
 * Shows a paged transaction list with a sort spinner and a header styled from a theme.
 * onCreateView opens the preferences, inflates the binding and builds a TransactionViewModel from
 * the stored app config. It then loads the ads config and applies the theme, but only when a
 * global config string is stored. onViewCreated adds list spacing and a scroll listener that asks
 * the view model for more data at the end of the list. It also sets up the spinner, which resets
 * paging and re-sorts. isLoading and isRefreshing mirror the view model's LiveData and gate those
 * scroll requests. The binding exists only between onCreateView and onDestroyView.
 */
package com.sysalin.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.offers.search.TransactionAdapter
import com.bumptech.glide.Glide
import com.sysalin.ui.activities.MainActivity
import app.config.AdsConfig
import app.binding.ListRowBinding
import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson as JsonParser
import com.codesncoins.gimpact.R
import app.norravia.NorraviaPrefs as PrefsHelper
import app.norravia.NorraviaPrefs.config
import app.norravia.NorraviaPrefs.getOrDefault
import app.norravia.PaginationScrollListener
import models.AppConfig
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.SpacingHelper.toPixels
import app.norravia.ThemeObject
import viewmodels.TransactionViewModel

class TransactionFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop the view tree; callbacks use safe calls because of this.
     */
    private var binding: ListRowBinding? = null
    private lateinit var viewModel: TransactionViewModel
    private lateinit var  prefs: SharedPreferences


    /**
     * Set only by applyTheme; the spinner falls back to a platform layout when it is null, while
     * the adapter-creating observer branch requires it.
     */
    private var selectedTheme: ThemeObject? = null
    /**
     * Written from the view model's LiveData in observeViewModel and read by the scroll listener.
     */
    private var isLoading = false
    private var isRefreshing = false
    private var  adsConfig : AdsConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


            // Requires the host context to be MainActivity; the cast throws otherwise.
            prefs = PrefsHelper.openPrefs(context as MainActivity, "NORRAVIA_SHARED_PREFERENCES")

            binding = ListRowBinding.inflate(inflater, container, false)

            // Lets LiveData expressions in the layout update with the view's lifecycle.
            binding!!.lifecycleOwner = viewLifecycleOwner

            val appConfig = prefs.config
            // A custom factory is needed because the view model takes constructor arguments. The
            // provider keeps one instance per fragment, so create runs only when none exists yet.
            viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return TransactionViewModel(appConfig, requireActivity().application) as T
                }
            })[TransactionViewModel::class.java]

            binding!!.setModel(viewModel)




            // Without a stored config, neither adsConfig nor selectedTheme is set, and the views
            // keep their layout defaults.
            if(prefs.getOrDefault("NORRAVIA_APP_GLOBAL_CONFIG", "").isNotEmpty() ) {

                loadConfig()

                applyTheme()

            }

        return binding!!.root

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Releases the views after destruction while the fragment itself may live on.
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The spinner setup runs after onCreateView, so it sees the theme's spinner layout when
        // one was applied.
        setupRecyclerView()
        setupSpinner()
        observeViewModel()

    }

    private fun loadConfig() {
        val j = JsonParser()
        val config = j.fromJson(prefs.getOrDefault("NORRAVIA_APP_GLOBAL_CONFIG", ""), AdsConfig::class.java)
        adsConfig = config
    }



    private fun setupRecyclerView() {

        // The spacing is a pixel size read from a dimension resource; with no context, no
        // decoration is added.
        context?.resources
            ?.getDimensionPixelSize(R.dimen.norravia_list_item_spacing)
            ?.let { binding?.tagList?.addItemDecoration(SpacingHelper.SpacingItemDecoration(it)) };


        // Requests more data once the last item is visible and nothing is being fetched.
        binding?.tagList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once, so tagList must already have a layout manager (from the layout) or
            // the !! throws here.
            private val layoutManager = binding!!.tagList.layoutManager!!

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Takes the last attached child; an empty list has none and returns early.
                val lastChild = layoutManager.getChildAt(layoutManager.childCount - 1) ?: return
                // For example, 20 items with the last child at position 19 gives 19 >= 19, so a
                // refresh is requested. The loading and refreshing flags block repeats while a
                // fetch is running.
                if (!isLoading && !isRefreshing && layoutManager.getPosition(lastChild) >= layoutManager.itemCount - 1) {
                    viewModel.refresh()
                }
            }
        })
    }

    private fun setupSpinner() {
        // Options come from ServiceLocator; the item layout comes from the theme, or the platform
        // default when no theme is set.
        binding?.sortSpinner?.adapter = ArrayAdapter(requireContext(), selectedTheme?.offerFilters?.spinnerLayout ?: android.R.layout.simple_spinner_item, ServiceLocator.spinnerOptions())
        binding?.sortSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Paging is reset before the new sort order is set, so the refresh starts from the
            // first page with that order.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val selectedSort = parent.getItemAtPosition(position).toString()
                viewModel.apply {
                    resetPaging()
                    sortOrder = selectedSort
                    refresh()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Does nothing without adsConfig; the theme lookup throws if its key has no entry.
     */
    private fun applyTheme() {

        if(adsConfig != null) {

            selectedTheme = ServiceLocator.themes[adsConfig!!.themeKey]!!

            binding?.apply {

                // Glide loads the themed drawables into image views tied to this fragment's
                // lifecycle.
                Glide.with(this@TransactionFragment).load(context?.let { ContextCompat.getDrawable(it, selectedTheme!!.transactionsNoDataImage) }).into(avatar)

            }

            binding?.apply {

                Glide.with(this@TransactionFragment).load(ContextCompat.getDrawable(requireContext(), selectedTheme!!.accountPoints.pointsIcon)).into(badgeIcon)

            }

            binding!!.apply {

                rootLayout.background = ContextCompat.getDrawable(requireContext(), selectedTheme!!.accountPoints.accountPointsDrawable)
                rootLayout.gravity = selectedTheme!!.accountPoints.accountPointsContainerGravity
                titleText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.accountPoints.tasksFontFamily)
                // Sizes from the theme pass through toPixels before being set as the text size.
                titleText.textSize = resources.toPixels(selectedTheme!!.accountPoints.tasksFontSize)
                titleText.setTextColor(ContextCompat.getColor(requireContext(), selectedTheme!!.accountPoints.tasksFontColor))

                // Only the text present now is upper-cased, using Locale.ROOT so the device locale
                // doesn't change letters.
                if (selectedTheme!!.accountPoints.tasksUpperCase)
                    titleText.text = titleText.text.toString().uppercase(Locale.ROOT)

                countText.setTextColor(ContextCompat.getColor(requireContext(), selectedTheme!!.accountPoints.ptcEarningsColor))
                countText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.accountPoints.ptcEarningsFontFamily)


                subtitleText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.accountHeader.subtitleFontRes)
                subtitleText.textSize = resources.toPixels(selectedTheme!!.accountHeader.subtitleTextSize)
                val textColor = ContextCompat.getColor(requireContext(), selectedTheme!!.accountHeader.subtitleTextColor)
                subtitleText.setTextColor(textColor)


                statusText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.accountHeader.statusFontRes)
                statusText.textSize = resources.toPixels(selectedTheme!!.accountHeader.statusTextSize)
                statusText.setTextColor(ContextCompat.getColor(requireContext(), selectedTheme!!.accountHeader.statusTextColor))

                sortSpinner.setPopupBackgroundDrawable(ContextCompat.getDrawable(sortSpinner.context, selectedTheme!!.offerFilters.popupBackground))

                selectedTheme!!.offerFilters.apply {
                    Glide.with(binding?.thumbnail!!.context).load(ContextCompat.getDrawable(binding?.thumbnail!!.context, thumbnailRes)).into(thumbnail)
                }

                dateText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.transactionStyles.noActivityTitleFontFamily)
                dateText.setTextColor(ContextCompat.getColor(requireContext(), selectedTheme!!.transactionStyles.noActivityTitleColor))
                durationText.typeface = ResourcesCompat.getFont(requireContext(), selectedTheme!!.transactionStyles.noActivityDescriptionFontFamily)
                durationText.setTextColor(ContextCompat.getColor(requireContext(), selectedTheme!!.transactionStyles.noActivityDescriptionColor))

                // Gap color and height are optional; the height change requires actionsLayout to
                // sit in a LinearLayout, since the cast throws otherwise.
                if (selectedTheme!!.transactionStyles.headerGapColor != null)
                    actionsLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), selectedTheme!!.transactionStyles.headerGapColor!!))

                if (selectedTheme!!.transactionStyles.headerGapHeight != null) {
                    val params = actionsLayout.layoutParams as LinearLayout.LayoutParams
                    params.height = resources.getDimensionPixelSize(selectedTheme!!.transactionStyles.headerGapHeight!!)
                    actionsLayout.layoutParams = params
                }

                // Sets only top padding and resets the other three sides to zero.
                selectedTheme!!.accountHeader.subtitlePaddingTop?.let {
                    subtitleText.setPadding(0, resources.getDimensionPixelSize(it), 0, 0)
                }
            }
        }

    }

    /**
     * When the filter state contains "0", each items emission installs a new adapter built with
     * the theme and config. Otherwise the data goes to the existing adapter, so an adapter must
     * already be installed by the other branch.
     */
    private fun observeViewModel() {
        // Observe the items data
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (viewModel.filterState.value?.contains("0") != true) {
                (binding?.tagList?.adapter as TransactionAdapter).setDataSource(items)
            } else {
                // Requires selectedTheme and adsConfig, so the theme must have been applied.
                binding?.tagList?.adapter = TransactionAdapter(items, selectedTheme!!,adsConfig!!)
            }
        }

        // Mirrors the view model's flags so the scroll listener can check them without observing.
        viewModel.loading.observe(viewLifecycleOwner) {
            isLoading = it
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            isRefreshing = it
        }
    }

    /**
     * Builds the same view model as the inline factory in onCreateView, from the given AppConfig
     * and the fragment's application.
     */
    class ViewModelFactory(
        private val appConfig: AppConfig,
        private val fragment: TransactionFragment
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            return TransactionViewModel(
                appConfig, fragment.requireActivity().application
            ) as T
        }
    }

    //region INNER CLASSES
    class PagingListener(
        private val fragment: TransactionFragment,
        layoutManager: RecyclerView.LayoutManager
    ) : PaginationScrollListener(layoutManager as LinearLayoutManager) {

        /**
         * Reports the fragment's refreshing flag as loading and its loading flag as the last-page
         * state.
         */
        override fun isLoading(): Boolean = fragment.isRefreshing
        override fun isLastPage(): Boolean = fragment.isLoading

        override fun loadMoreItems() {
            // Requests more data the same way the inline scroll listener does.
            fragment.viewModel.refresh()
        }
    }
    //endregion
}

/*
 * Shows a swipeable pager of fragments in the order given by an int array passed in the fragment
 * arguments, with a tab strip linked to it and styled from a theme. onCreate reads the array.
 * onCreateView inflates the layout, parses the JSON config held in shared preferences into
 * appConfig, and styles the tab strip. onViewCreated builds the pager only when the array is
 * present. The config must load before applyTheme and setupPager, since both dereference appConfig
 * with !! to look up the theme by its key. Tab titles come from a title map keyed by the same
 * ints, and the mediator binds each tab through bindTab.
 */
package com.sysalin.ui.fragments

import app.offers.search.SortedFragmentAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysalin.ui.activities.MainActivity
import app.config.AdsConfig
import app.binding.TabPagerBinding
import com.google.gson.Gson as JsonParser
import com.codesncoins.gimpact.R.dimen as DimenIds
import com.codesncoins.gimpact.R.drawable as DrawableIds
import com.codesncoins.gimpact.R.layout as LayoutIds
import app.norravia.NorraviaPrefs as PrefsHelper
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import app.norravia.NorraviaPrefs.get

class HomeFragment : Fragment() {

    private lateinit var binding: TabPagerBinding
    /**
     * Tab keys in display order; stays null when the argument is missing, and then no pager or
     * tabs are set up.
     */
    private var sortedFragments: IntArray? = null

    private lateinit var prefs: SharedPreferences
    /**
     * Null until loadConfig parses a stored config; applyTheme and setupPager both require it.
     */
    private var appConfig: AdsConfig? = null
    /**
     * Rebuilt by buildTabTitles before the mediator attaches; bindTab reads it by tab position.
     */
    private var tabTitles: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the order is known before any view exists.
        sortedFragments = arguments?.getIntArray("SORTED_FRAGMENTS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.norravia_home_fragment, container, false)
        // Order matters: applyTheme reads appConfig, which loadConfig sets.
        loadConfig()
        applyTheme()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps one page on each side of the current one alive.
        binding.pager.offscreenPageLimit = 1
        if (sortedFragments != null) setupPager()
    }

    private fun setupPager() {
        val adapter = SortedFragmentAdapter(requireActivity() as MainActivity)
        val theme = ServiceLocator.themes[appConfig!!.themeKey]!! as ThemeObject

        // Titles must exist before the mediator attaches, because attaching calls bindTab for
        // every position.
        buildTabTitles()
        adapter.setSortOrder(sortedFragments!!)

        // With one tab the strip is hidden, but INVISIBLE still takes layout space, so its height
        // is set to a fixed dimension instead.
        if (sortedFragments!!.size == 1) {
            binding.tabLayout.visibility = View.INVISIBLE
            val param = binding.tabLayout.layoutParams
            param.height = context?.resources?.getDimensionPixelSize(DimenIds.norravia_single_tab_height)!!
        }

        binding.pager.adapter = adapter

        // The mediator creates one tab per adapter item and calls bindTab with that tab and its
        // position.
        TabLayoutMediator(
            binding.tabLayout, binding.pager
        ) { tab, position -> bindTab(theme, tab, position) }.attach()

        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), theme.tabStyle.normalColorRes),
            ContextCompat.getColor(requireContext(), theme.tabStyle.selectedColorRes)
        )

        // Per-tab alignment and backgrounds are applied only for the theme whose key is "7".
        if (appConfig!!.themeKey == "7") {
            styleTabs()
        }
    }

    /**
     * Sets the tab's title, themed background and font; the font goes to each AppCompatTextView
     * among the tab view's direct children.
     */
    private fun bindTab(theme: ThemeObject, tab: TabLayout.Tab, position: Int) {
        // Assumes one title per pager position, so tabTitles must be at least as long as the
        // adapter's item count.
        tab.text = tabTitles[position]
        tab.view.background = ContextCompat.getDrawable(
            tab.view.context, theme.tabStyle.tabBackgroundRes
        )
        tab.view.children.forEach {
            if (it is AppCompatTextView) {
                it.typeface = ResourcesCompat.getFont(requireContext(), theme.tabStyle.fontRes)
            }
        }
    }

    private fun buildTabTitles() {
        // Convert Int list to String list
        tabTitles = ArrayList()
        // The check is true for both a null and an empty array, so either case leaves the list
        // empty.
        if (sortedFragments?.isEmpty() != false) return

        for (i in sortedFragments!!.indices) {
            val key = sortedFragments!![i]
            // Keys without a title are skipped, e.g. keys [3, 9, 5] with no title for 9 give two
            // titles.
            val title = ServiceLocator.titleMap()[key] ?: continue
            tabTitles.add(title)
        }
    }

    private fun applyTheme() {
        // The lookup throws if the key has no theme or the theme isn't a ThemeObject.
        val theme = ServiceLocator.themes[appConfig!!.themeKey]!! as ThemeObject

        binding.tabLayout.background =
            ContextCompat.getDrawable(requireContext(), theme.tabStyle.backgroundRes)

        val marginId = theme.tabStyle.dimenRes
        // Null when the theme defines no dimension or the fragment has no context.
        val marginRes = if (marginId != null) context?.resources?.getDimensionPixelSize(marginId) else null

        // With spacing on, the horizontal dimension goes in the first and third arguments and the
        // vertical one in the second and fourth.
        if (theme.tabStyle.hasSpacing) {
            val margin = context?.resources?.getDimensionPixelSize(DimenIds.norravia_tab_spacing_horizontal)
            val padding = context?.resources?.getDimensionPixelSize(DimenIds.norravia_tab_spacing_vertical)
            SpacingHelper.applyInsets(binding.tabLayout, margin, padding, margin, padding)
        }

        // The theme's own dimension is passed only in the second argument, after the spacing step.
        if (marginRes != null) {
            SpacingHelper.applyInsets(
                binding.tabLayout,
                null,
                marginRes,
                null,
                null
            )
        }
    }

    /**
     * Walks the tab strip's first child and, for each tab view holding an AppCompatTextView,
     * clears its padding. It then sets gravity and a drawable by index: 0 gets start, 1 center, 2
     * end. Tabs past index 2 keep only the cleared padding.
     */
    private fun styleTabs() {
        val root = binding.tabLayout.getChildAt(0) as ViewGroup
        var alignment = Gravity.START

        for (i in 0..root.childCount) {
            // Children that are missing are skipped.
            val vg = root.getChildAt(i) as ViewGroup? ?: continue

            for (j in 0..vg.childCount) {
                val tab = vg.getChildAt(j)
                if (tab is AppCompatTextView) {
                    (tab.parent as TabLayout.TabView).setPadding(0, 0, 0, 0)

                    when (i) {
                        0 -> {
                            alignment = Gravity.START
                            (tab.parent as TabLayout.TabView).gravity = alignment or Gravity.CENTER_VERTICAL
                            (tab.parent as TabLayout.TabView).background = ContextCompat.getDrawable(tab.context, DrawableIds.norravia_tab_start)
                        }
                        1 -> {
                            alignment = Gravity.CENTER
                            (tab.parent as TabLayout.TabView).gravity = alignment or Gravity.CENTER_VERTICAL
                            (tab.parent as TabLayout.TabView).background = ContextCompat.getDrawable(tab.context, DrawableIds.norravia_tab_center)
                        }
                        2 -> {
                            alignment = Gravity.END
                            (tab.parent as TabLayout.TabView).gravity = alignment or Gravity.CENTER_VERTICAL
                            (tab.parent as TabLayout.TabView).background = ContextCompat.getDrawable(tab.context, DrawableIds.norravia_tab_end)
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the stored JSON config into appConfig; when nothing is stored, appConfig stays null.
     */
    fun loadConfig() {
        prefs = PrefsHelper.openPrefs(requireContext(), "NORRAVIA_SHARED_PREFERENCES")
        val configString = prefs.get<String>("NORRAVIA_APP_GLOBAL_CONFIG", "")
        if (configString !== "") {
            appConfig = JsonParser().fromJson(prefs.get<String>("NORRAVIA_APP_GLOBAL_CONFIG", ""), AdsConfig::class.java)
        }
    }
}

/*
 * Shows offer search results in a RecyclerView where position 0 is a header (search box, headings,
 * featured carousel, no-results message) and every later position maps to campaigns[position - 1].
 * performSearch passes the current query and offset to the hosting activity's filterData. Lists
 * handed to setCampaigns replace the rows and recompute the header fields discoverText,
 * noResultsText and showFeatured, which bindSearchHeader reads on the next bind. appendCampaigns
 * adds a page after loadMore, and SearchDebounceTask writes query, resets offset to 0 and calls
 * performSearch.
 */
package app.offers.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.coroutines.CoroutineContext
import app.campaign.data.Campaign
import app.norravia.SpacingHelper
import app.norravia.ServiceLocator
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.anim as ResourceIdsAux
import com.codesncoins.gimpact.R.color as ResourceIdsPrimary
import com.codesncoins.gimpact.R.id as ViewIds
import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysalin.ui.activities.OfferDetailsActivity
import com.sysalin.ui.activities.SearchOffersActivity
import com.sysalin.ui.components.squareprogressbar.SquareProgressView

/**
 * Adapter for offers after search with featured offers and campaign cards
 *
 * @param activity The hosting activity
 * @param theme Theme customization object controlling styling
 */
class OffersSearchAdapter(
    private val activity: SearchOffersActivity,
    private val theme: ThemeObject
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Holds the first list given to setCampaigns while this is still empty, and reuses it as the
     * row list whenever a later search returns nothing.
     */
    private var allCampaigns = ArrayList<Campaign>()
    /**
     * Backs rows 1..n; getItemCount adds one for the header row.
     */
    private var campaigns = ArrayList<Campaign>()
    private var featuredCampaigns = ArrayList<Campaign>()
    /**
     * Page offset sent to filterData: loadMore adds 12 per page, and the debounce task resets it
     * to 0 for a new query.
     */
    var offset = 0
    internal var query = ""
    private var discoverText: String = "Discover offers"
    private var noResultsText: String = ""
    private var showFeatured: Boolean = false
    /**
     * Main dispatcher, so coroutines launched in this scope can touch views and call adapter
     * notifications.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * A single instance per adapter is what lets the remove call in bindSearchHeader find the
     * earlier registration.
     */
    private val textWatcher = SearchTextWatcher(this)
    /**
     * View holder for campaign cards
     */
    class CampaignHolder(v: View) : RecyclerView.ViewHolder(v) {
        // Every view is nullable because the item layout comes from the theme and may lack some
        // ids; binding skips absent views through safe calls.
        val brand: TextView? = v.findViewById(ViewIds.brand)
        val subtitle: TextView? = v.findViewById(ViewIds.subtitle)
        val cashback: TextView? = v.findViewById(ViewIds.cashback)
        val points: TextView? = v.findViewById(ViewIds.points)
        val expiry: TextView? = v.findViewById(ViewIds.expiry)
        val logo: ImageView? = v.findViewById(ViewIds.logo)
        val progress: SquareProgressView? = v.findViewById(ViewIds.progress)
        val progressText: TextView? = v.findViewById(ViewIds.progressText)
        private val lockBadge: TextView? = v.findViewById(ViewIds.lockBadge)
        val androidBadge: TextView? = v.findViewById(ViewIds.androidBadge)
        val unlockBadge: TextView? = v.findViewById(ViewIds.unlockBadge)
        val statusAdv: TextView? = v.findViewById(ViewIds.statusAdv)
        val separator: TextView? = v.findViewById(ViewIds.separator)
        // Assigned in onBindViewHolder before the click listener is set; reading it before the
        // first bind throws.
        lateinit var campaign: Campaign

        // Runs once per holder: a 3 dp progress stroke in the accent colour with rounded corners
        // of radius 8.
        init {
            progress?.setWidthInDp(3)
            progress?.setColor(ContextCompat.getColor(v.context, ResourceIdsPrimary.norravia_accent))
            progress?.setRoundedCorners(true, 8F)
        }
    }
    /**
     * View holder for search header
     */
    class SearchHeaderHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Non-null types: the theme's header layout must contain all seven ids, or creating this
         * holder throws.
         */
        val searchInput: EditText = v.findViewById(ViewIds.textSearch)
        val noResults: TextView = v.findViewById(ViewIds.noResultsText)
        val noResultsWrap: LinearLayout = v.findViewById(ViewIds.noResultsContainer)
        val featuredTitle: TextView = v.findViewById(ViewIds.featuredText)
        val header: TextView = v.findViewById(ViewIds.discoverText)
        val btnClose: ImageView = v.findViewById(ViewIds.closeSearch)
        val featuredRecyclerView: RecyclerView = v.findViewById(ViewIds.featuredRecycler)
    }
    /**
     * Starts a search at construction with query "" and offset 0.
     */
    init{
        performSearch()
    }
    /**
     * Binds the header view (search bar, featured section, text)
     */
    private fun bindSearchHeader(holder: SearchHeaderHolder) {
        SpacingHelper.setText(discoverText, holder.header)
        SpacingHelper.setText(noResultsText, holder.noResults)
        // An empty message means a search with results, so the whole no-results block is hidden.
        holder.noResultsWrap.visibility = if (noResultsText.length == 0) GONE else VISIBLE
        holder.featuredTitle.visibility = if(showFeatured) VISIBLE else GONE
        holder.featuredRecyclerView.visibility = if(showFeatured) VISIBLE else GONE

        if (showFeatured) {
            // A new featured adapter is built on each header bind while the featured section is
            // visible.
            holder.featuredRecyclerView.adapter =
                OfferListAdapter(featuredCampaigns, activity, theme)
        }
        // The header is rebound on every refresh; avoid stacking the same watcher
        holder.searchInput.removeTextChangedListener(textWatcher)
        holder.searchInput.addTextChangedListener(textWatcher)
        holder.btnClose.setOnClickListener {
            activity.finish()
        }
    }
    /**
     * Launches OfferDetailsActivity for a given campaign
     */
    private fun openOfferDetails(holder: CampaignHolder, campaign: Campaign) {
        val intent = Intent(holder.itemView.context, OfferDetailsActivity::class.java)
        // The campaign travels as JSON under the key "singleCampaign".
        intent.putExtra("singleCampaign", ServiceLocator.toJson(campaign))
        activity.startActivity(intent)
        // Pairs the custom enter animation with a fade-out of this screen.
        activity.overridePendingTransition(ResourceIdsAux.norravia_enter, android.R.anim.fade_out)
    }
    /**
     * Advances the offset by one page and searches again
     */
    fun loadMore() {
        // Pages are 12 items: offset goes 0, 12, 24 on successive calls.
        offset += 12
        performSearch()
    }

    /**
     * Updates featured campaign list and refreshes UI
     */
    fun setFeaturedCampaigns(list: List<Campaign>) {
        // An empty list is ignored, so the previous featured campaigns stay in place.
        if (list.isNotEmpty())  featuredCampaigns = list as ArrayList<Campaign>
        // Reapplying the current search outcome recomputes showFeatured and rebinds the header with the
        // new featured list; an empty outcome is reapplied as empty, not as the fallback list.
        setCampaigns(if (noResultsText.isNotEmpty()) ArrayList<Campaign>() else campaigns)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 2 is the header; types 0 and 1 share the campaign layout and differ only in
        // progress binding.
        if(viewType == 2) {
            return SearchHeaderHolder(
                parent.inflateChild(
                    theme.searchStyle.headerLayout,
                    false
                )
            )
        } else {
            return CampaignHolder(
                parent.inflateChild(
                    theme.offerItemStyle.itemLayout,
                    false
                )
            )
        }
    }

    /**
     * New rows go after the existing ones, shifted by one for the header: with 12 campaigns,
     * adding 12 notifies 12 inserts starting at position 13.
     */
    fun appendCampaigns(list: List<Campaign>?) {
        val prevSize = campaigns.size
        if (list != null) campaigns.addAll(list)
        notifyItemRangeInserted(prevSize + 1, list!!.size)
    }
    /**
     * Determines type of cell at position
     */
    override fun getItemViewType(position: Int): Int {
        // Type 1 needs hasGoals true and a non-empty goals list; position 3 reads campaigns[2].
        if(position == 0) return 2
        if(campaigns[position - 1].hasGoals == true && (campaigns[position - 1].goals?.size ?: 0) > 0) return 1
        return 0
    }
    /**
     * Length = campaigns + header
     */
    override fun getItemCount(): Int {
        return campaigns.size + 1
    }
    /**
     * Binds rows to either SearchHeaderHolder or CampaignHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType == 2) {
            bindSearchHeader(holder as SearchHeaderHolder)
            return
        }

        val campaignHolder: CampaignHolder = holder as CampaignHolder
        campaignHolder.brand?.let {
            campaigns[position - 1].name?.let { it1 -> SpacingHelper.setText(it1, it) }
        }
        campaignHolder.subtitle?.let {
            campaigns[position - 1].description?.let { it1 -> SpacingHelper.setText(it1, it) }
        }
        // With a promotion, points shows payout and cashback shows promotionPayout; for example,
        // payout 50 and promotion 20 give "+50" and "+20". Without one, only cashback shows "+50".
        campaignHolder.points?.visibility =
            if (campaigns[position - 1].promotionPayout != null) VISIBLE else GONE

        if(campaigns[position - 1].promotionPayout != null)  {
            campaignHolder.points?.text = "+" + campaigns[position - 1].payout;
            campaignHolder.cashback?.text = "+" + campaigns[position - 1].promotionPayout;
        } else {
            campaignHolder.cashback?.text = "+" + campaigns[position - 1].payout;
        }
        // The expiry view receives the currency value.
        campaignHolder.expiry?.text = campaigns[position - 1].currency
        campaignHolder.campaign = campaigns[position - 1];

        campaignHolder.logo?.let {
            // Caches both source and transformed images and cross-fades over 300 ms, with the
            // theme's placeholder shown until loading ends.
            Glide.with(holder.itemView.context)
                .load(campaigns[position - 1].image)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(ContextCompat.getDrawable(holder.itemView.context, theme.placeholderDrawable))
                .into(it)
        }

        // Progress text and ring are set only on goal rows (type 1).
        if(holder.itemViewType == 1) {
            campaignHolder.progressText?.text = "0/"+ campaigns[position - 1].goals?.size
            campaignHolder.progress?.setProgress(5.0)
        }

        // The separator is hidden for repeatable offers. The android badge needs "android" in oss,
        // and the unlock badge and statusAdv are mutually exclusive on hasGoals.
        campaignHolder.separator?.visibility = if (campaigns[position - 1].multipleTimes == true) GONE else VISIBLE
        campaignHolder.androidBadge?.visibility = if (campaigns[position - 1].oss?.contains("android") == true) VISIBLE else GONE
        campaignHolder.unlockBadge?.visibility = if (campaigns[position - 1].hasGoals == true) VISIBLE else GONE
        campaignHolder.statusAdv?.visibility = if (campaigns[position - 1].hasGoals != true) VISIBLE else GONE
        // Reads holder.campaign when clicked, so a recycled holder opens the campaign from its
        // latest bind.
        holder.itemView.setOnClickListener {
            openOfferDetails(campaignHolder, campaignHolder.campaign)
        }
    }
    /**
     * Executes the actual search by calling activity.filterData, passing the lowercased query and offset
     */
    fun performSearch() {
        activity.filterData(query.lowercase(), offset)
    }

    /**
     * Replaces campaigns with the new results, falling back to the first loaded list when empty
     * Manages empty state text, featured visibility
     */
    fun setCampaigns(newData: List<Campaign>) {

        // The list must be an ArrayList, because it is cast rather than copied.
        campaigns = newData as ArrayList<Campaign>
        // The first call stores the same list object, not a copy, as the fallback.
        if (allCampaigns.size == 0) {
            allCampaigns = campaigns
        }

        // Example: query "shoes" with 5 results sets the heading to Results for ``shoes``, clears
        // the message and hides featured.
        if (campaigns.size > 0) {
            discoverText = "Results for ``$query``"
            noResultsText = ""
            showFeatured = false
        }

        // Zero results show the no-results message and the default heading; featured is shown only
        // if featured campaigns exist.
        if (campaigns.size == 0) {
            noResultsText = "No results for <b>`$query`</b>"
            discoverText = "Discover offers"
            if(featuredCampaigns.size > 0) showFeatured = true
        } else {
            noResultsText = ""
        }

        // An empty query always restores the default heading and can turn featured on, even when
        // results exist.
        if (query.contentEquals("")) {
            discoverText = "Discover offers"
            if(featuredCampaigns.size > 0) showFeatured = true
        }

        // Rows fall back to the first loaded list, while the header still reports no results.
        if (newData.isEmpty()) {
            campaigns = allCampaigns
        }

        // A full refresh, so the header row is rebound with the new texts too.
        notifyDataSetChanged()
    }
}

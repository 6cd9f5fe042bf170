package app.offers.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.OffersFragment
import app.campaign.data.Campaign
import app.campaign.sort.CampaignSort.SortType
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R
import com.sysalin.ui.activities.OfferDetailsActivity
import com.sysalin.ui.activities.SearchOffersActivity

/**
 * The offers tab: a header with the sort choice and the search button, then the offers a page at
 * a time (from [OffersFragment.filterData]); an offer opens its details.
 */
class OffersAdapter(
    private val activity: AppCompatActivity,
    private val fragment: OffersFragment,
    private val filterName: String,
    private var sortType: SortType,
    private val theme: ThemeObject,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val platform = nameByIndex[filterName]!!
    private val campaigns = ArrayList<Campaign>()
    private var offset = 0

    init {
        fragment.filterData(platform, sortType, offset)
    }

    fun setItems(list: List<Campaign>) {
        campaigns.clear()
        addItems(list)
    }

    fun addItems(list: List<Campaign>) {
        campaigns.addAll(list)
        notifyDataSetChanged()
    }

    /** Asks for the next page; it is added when it comes. */
    fun showLoading() {
        offset += PAGE
        fragment.filterData(platform, sortType, offset)
    }

    override fun getItemCount() = campaigns.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) HEADER else OFFER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) object : RecyclerView.ViewHolder(parent.inflateChild(theme.sortFiltersLayout)) {}
        else OffersSearchAdapter.CampaignHolder(parent.inflateChild(theme.offerItemStyle.itemLayout))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) return bindHeader(holder.itemView)
        val campaign = campaigns[position - 1]
        val row = holder as OffersSearchAdapter.CampaignHolder
        campaign.name?.let { name -> row.brand?.let { SpacingHelper.setText(name, it) } }
        campaign.description?.let { text -> row.subtitle?.let { SpacingHelper.setText(text, it) } }
        row.cashback?.text = "+" + (campaign.promotionPayout ?: campaign.payout)
        row.expiry?.text = campaign.currency
        row.androidBadge?.visibility = if (campaign.oss?.contains("android") == true) View.VISIBLE else View.GONE
        row.unlockBadge?.visibility = if (campaign.hasGoals == true) View.VISIBLE else View.GONE
        row.statusAdv?.visibility = if (campaign.hasGoals != true) View.VISIBLE else View.GONE
        row.separator?.visibility = if (campaign.multipleTimes == true) View.GONE else View.VISIBLE
        row.itemView.setOnClickListener {
            activity.startActivity(Intent(activity, OfferDetailsActivity::class.java)
                .putExtra("singleCampaign", ServiceLocator.toJson(campaign)))
        }
    }

    private fun bindHeader(header: View) {
        header.findViewById<TextView>(R.id.spinnerTitle).text = filterName
        header.findViewById<View>(R.id.spinnerTrailingIcon).setOnClickListener {
            activity.startActivity(Intent(activity, SearchOffersActivity::class.java))
        }
        val spinner = header.findViewById<Spinner>(R.id.spinner)
        if (spinner.adapter != null) return
        spinner.adapter = ArrayAdapter(activity, theme.offerFilters.spinnerLayout, SortType.values().map { it.title })
        spinner.setSelection(sortType.ordinal, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (SortType.values()[position] == sortType) return
                sortType = SortType.values()[position]
                offset = 0
                campaigns.clear()
                notifyDataSetChanged()
                fragment.filterData(platform, sortType, offset)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private companion object {
        const val HEADER = 0
        const val OFFER = 1
        const val PAGE = 12
    }
}

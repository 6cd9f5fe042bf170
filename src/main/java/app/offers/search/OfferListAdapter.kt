/*
 * Shows campaigns in a RecyclerView using the theme's featured-item layout, with payout, optional
 * promotional payout, currency and a remote image in each row. Tapping a row turns the bound
 * Campaign into JSON and starts OfferDetailsActivity with it, using a custom enter animation.
 */
package app.offers.search

import app.campaign.data.Campaign
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.anim as ResourceIdsAux
import com.codesncoins.gimpact.R.id as ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysalin.ui.activities.OfferDetailsActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class OfferListAdapter(private val dataSource: ArrayList<Campaign>, private val activity: AppCompatActivity, private val theme: ThemeObject) :
    RecyclerView.Adapter<OfferListAdapter.OfferViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = parent.inflateChild(theme.featuredItemStyle.layoutRes)
        return OfferViewHolder(view)
    }

    override fun getItemCount() = dataSource.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // A null name leaves the title view's text unchanged from its previous binding.
        dataSource[position].name?.let { SpacingHelper.setText(it, holder.titleView) }
        // The safe calls skip oldPointsView on layouts without it. For example, payout 100 and
        // promotionPayout 150 show "+150" in pointsView and "+100" in oldPointsView.
        if (dataSource[position].promotionPayout != null) holder.oldPointsView?.visibility = View.VISIBLE
        else holder.oldPointsView?.visibility = View.GONE

        if (dataSource[position].promotionPayout == null) holder.pointsView.text = "+${dataSource[position].payout}"
        else {
            holder.pointsView.text = "+${dataSource[position].promotionPayout}"
            holder.oldPointsView?.text = "+${dataSource[position].payout}"
        }

        holder.currencyView.text = dataSource[position].currency

        holder.campaign = dataSource[position]
        Glide.with(holder.itemView.context).load(dataSource[position].image)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(ContextCompat.getDrawable(holder.itemView.context, theme.placeholderDrawable))
            .into(holder.imageView)
        // The listener is replaced on each bind and reads holder.campaign when tapped, so it uses
        // the campaign bound most recently.
        holder.itemView.setOnClickListener { openOfferDetails(holder, holder.campaign) }
    }

    private fun openOfferDetails(holder: OfferViewHolder, campaign: Campaign) {
        activity.startActivity(
            Intent(
                holder.itemView.context,
                OfferDetailsActivity::class.java
            ).also {
                // The detail screen gets the campaign only as JSON text under the "singleCampaign"
                // key.
                it.putExtra("singleCampaign", ServiceLocator.toJson(campaign))
            })
        // Called right after startActivity so the transition applies to this launch.
        activity.overridePendingTransition(ResourceIdsAux.norravia_enter, android.R.anim.fade_out)
    }

    class OfferViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imageView: ImageView = v.findViewById(ViewIds.offerImage)
        val titleView: TextView = v.findViewById(ViewIds.offerTitle)
        val pointsView: TextView = v.findViewById(ViewIds.offerPoints)
        // Not every offer layout has this view
        val oldPointsView: TextView? = v.findViewById(ViewIds.offerOldPoints)
        val currencyView: TextView = v.findViewById(ViewIds.offerCurrency)

        lateinit var campaign: Campaign
    }
}

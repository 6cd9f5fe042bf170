/*
 * Shows ad items in a RecyclerView, filling each row's title, description, points, currency and a
 * remote image from an AdItem. Rows arrive through addAds, which appends to the backing list; the
 * row layout and placeholder come from a theme looked up once, at construction, by adsConfig's
 * themeKey. Each holder keeps the AdItem it last bound, so a tap opens that ad's URL through a
 * VIEW intent and then marks the MainActivity to show a loading screen.
 */
package app.offers.search

import app.ads.data.AdItem
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.id as ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.sysalin.ui.activities.MainActivity
import app.config.AdsConfig
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class AdListAdapter(adsConfig: AdsConfig?) : RecyclerView.Adapter<AdListAdapter.AdViewHolder>() {
    private var ads = ArrayList<AdItem>()
    /**
     * The !! assertions make construction throw if adsConfig is null or the theme lookup returns
     * null, so a bad themeKey fails here rather than during binding.
     */
    private val theme = ServiceLocator.themes.get(adsConfig!!.themeKey)!! as ThemeObject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val view = parent.inflateChild(theme.adItem.layoutRes, false)
        return AdViewHolder(view)
    }

    // The first row gets its own view type
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        return 1
    }

    override fun getItemCount() = ads.size

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        SpacingHelper.setText(ads[position].title, holder.titleView)
        SpacingHelper.setText(ads[position].description, holder.descriptionView)

        // With a bonus, the bonus goes in pointsView and the regular points go in the visible
        // oldPointsView; for example, points 50 and bonusPoints 80 show "+80" and "+50". Without a
        // bonus, oldPointsView is hidden and keeps its old text.
        if (ads[position].bonusPoints != null) holder.oldPointsView.visibility = View.VISIBLE
        else holder.oldPointsView.visibility = View.GONE

        if (ads[position].bonusPoints == null) holder.pointsView.text = "+${ads[position].points}"
        else {
            holder.pointsView.text = "+${ads[position].bonusPoints}"
            holder.oldPointsView.text = "+${ads[position].points}"
        }

        holder.currencyView.text = ads[position].currency
        holder.ad = ads[position]
        // The image is fetched at 100×100, center-cropped and cross-faded over 300 ms, with the
        // theme's placeholder shown until it loads.
        Glide.with(holder.itemView.context).load(ads[position].imageUrl)
            .apply(RequestOptions().override(100, 100))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(ContextCompat.getDrawable(holder.itemView.context, theme.placeholderDrawable))
            .into(holder.imageView)

        // Disabled ads are dimmed to 30% opacity, but the click listener does not check
        // isDisabled.
        holder.itemView.alpha = if (ads[position].isDisabled) 0.3f else 1f
    }

    /**
     * Appends without clearing, so repeated calls grow the list, and every row is rebound.
     */
    fun addAds(newAds: List<AdItem>) {
        ads.addAll(newAds)
        notifyDataSetChanged()
    }

    class AdViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val titleView: TextView = v.findViewById(ViewIds.adTitle)
        val descriptionView: TextView = v.findViewById(ViewIds.adDescription)
        val pointsView: TextView = v.findViewById(ViewIds.adPoints)
        val oldPointsView: TextView = v.findViewById(ViewIds.adOldPoints)
        val currencyView: TextView = v.findViewById(ViewIds.adCurrency)
        val imageView: ImageView = v.findViewById(ViewIds.adImage)

        /**
         * Set in onBindViewHolder; onClick reads it, so a tap goes to the ad this holder currently
         * shows.
         */
        lateinit var ad: AdItem

        init {
            v.setOnClickListener(this)
        }

        // Opens the ad's URL and flags the host activity
        override fun onClick(view: View?) {
            val urlIntent = Intent("android.intent.action.VIEW", Uri.parse(ad.url))
            view?.let { ContextCompat.startActivity(it.context, urlIntent, null) }
            (view?.context as MainActivity).setPendingLoadingScreen(true)
        }


    }
}

/*
 * Binds a growing list of surveys into a RecyclerView whose first row uses one layout and every
 * later row another, both taken from a theme looked up once at construction. Each bind fills the
 * title, payout, currency and estimated duration. When the row's layout has a currency container,
 * it also shows a rating derived from the survey's rank, a matching number of star icons, and
 * backgrounds chosen by row type and rank. Rows are appended through addSurveys. Tapping a row
 * opens the survey's link and asks the hosting activity to show a loading screen.
 */
package app.offers.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.AdsConfig
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import com.codesncoins.gimpact.R.id as ViewIds
import app.survey.Survey
import com.sysalin.ui.activities.MainActivity
import kotlin.math.roundToInt

class SurveyAdapter(config: AdsConfig?) : RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder>() {
    private var surveys = ArrayList<Survey>()
    /**
     * A null config, or a theme key missing from ServiceLocator.themes, makes construction throw a
     * NullPointerException.
     */
    private val style : ThemeObject = ServiceLocator.themes[config!!.themeKey]!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val resId = if(viewType == 0) style.surveyItemStyle.firstLayoutId else style.surveyItemStyle.secondLayoutId
        val view = parent.inflateChild(resId, false)
        return SurveyViewHolder(view)
    }

    /**
     * Only position 0 gets type 0, so position 3 gets type 1 and the second layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int = surveys.size

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val survey = surveys[position]
        SpacingHelper.setText(survey.name, holder.title)

        // Recycled holders keep their old autosize settings and text, so both are reset before
        // reconfiguring.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.points, 0)
        holder.points.text = ""
        if (holder.itemViewType == 0) {
            // The header row autosizes from 12 to 60 sp in 2 sp steps, and later rows only up to
            // 30 sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.points, 12, 60, 2, 2)
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.points, 12, 30, 2, 2)
        }

        holder.oldPoints.visibility = if (survey.promotionPayout != null) View.VISIBLE else style.surveyItemStyle.hiddenVisibility
        // With a promotion, the regular payout moves to oldPoints and the promoted value becomes
        // the main points text.
        if (survey.promotionPayout != null) {
            holder.oldPoints.text = survey.payout
            holder.points.text = if (survey.promotionPayout != null) survey.promotionPayout else ("Up to " + survey.maxPayout)
        } else {
            // Without a payout the maximum is shown instead, for example "Up to 500".
            holder.points.text = if (survey.payout != null) survey.payout else ("Up to " + survey.maxPayout)
        }
        holder.currency.text = survey.currency
        // A missing maxDuration falls back to 15, and maxDuration 20 gives "~20 min".
        holder.time.text = "~" + (if (survey.maxDuration != null) survey.maxDuration else "15") + " min"
        // Kept so onClick knows which survey this recycled row currently shows.
        holder.survey = survey
        if (holder.currencyContainer != null) {
            val starContainer = holder.starsContainer
            if (starContainer != null) {
                // Stars are hidden first so that an unranked row doesn't show stars left from a
                // previous bind.
                starContainer.visibility = View.INVISIBLE
            }

            holder.currencyContainer.visibility = if (survey.rank != null) View.VISIBLE else View.INVISIBLE
            val rank = survey.rank
            if (holder.rewardText != null && rank != null) {
                // Rank is scaled by 5 and formatted with one decimal in the default locale, so
                // rank 0.73 gives "3.7".
                val rewardText = String.format("%.1f", rank.toDouble() * 5.0)

                holder.rewardText.text = rewardText
                if (starContainer != null) {
                    // For example, 0.73 × 5 = 3.65 rounds to 4 stars, and a result of 0 hides the
                    // whole container.
                    val stars = (rank.toDouble() * 5.0).roundToInt()
                    val starsContainer = stars > 0
                    starContainer.visibility = if (starsContainer)  View.VISIBLE else
                        View.GONE
                    val childCount = starContainer.childCount
                    var i = 0

                    while (i < childCount) {
                        val star = starContainer.getChildAt(i) as ImageView
                        // The first `stars` children stay visible, so 4 stars with 5 children
                        // shows indices 0 to 3. Every child must be an ImageView or the cast
                        // throws.
                        star.visibility = if (i <= stars - 1) View.VISIBLE else
                            View.GONE

                        ++i
                    }
                }
            }
        }

        // The header always uses the plain background, while later rows switch to the highlight
        // background when ranked.
        if (holder.itemViewType == 0) {
            holder.timerContainer.background = ContextCompat.getDrawable(
                holder.itemView.context,
                style.surveyItemStyle.backgroundId
            )
            if (holder.currencyContainer != null) {
                holder.currencyContainer.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    style.surveyItemStyle.currencyBackgroundId
                )
            }
        } else {
            holder.timerContainer.background = ContextCompat.getDrawable(
                holder.itemView.context,
                if (survey.rank != null ) style.surveyItemStyle.highlightBackgroundId else style.surveyItemStyle.backgroundId
            )

            if (holder.currencyContainer != null) {
                holder.currencyContainer.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    style.surveyItemStyle.currencyBackgroundId
                )
            }

        }
    }

    /**
     * appends a list of survey to the ArrayList
     */
    fun addSurveys(newSurveys: List<Survey>) {
        val oldSize = surveys.size
        surveys.addAll(newSurveys)
        // Only the appended range is notified, so existing rows aren't rebound; with 10 existing
        // and 5 new items the insert is at 10 with count 5.
        notifyItemRangeInserted(oldSize, newSurveys.size)
    }

    class SurveyViewHolder(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        val title: TextView = v.findViewById(ViewIds.surveyTitle)
        val points: TextView = v.findViewById(ViewIds.surveyPoints)
        val oldPoints: TextView = v.findViewById(ViewIds.oldSurveyPoints)
        val time: TextView = v.findViewById(ViewIds.surveyTime)
        /**
         * Nullable views are the ones a layout may not contain, in which case findViewById returns
         * null.
         */
        val currencyContainer: LinearLayout?= v.findViewById(ViewIds.currencyContainer)
        val starsContainer: LinearLayout?= v.findViewById(ViewIds.starsContainer)
        val timerContainer: LinearLayout= v.findViewById(ViewIds.surveyTimerContainer)
        val rewardText: TextView? = v.findViewById(ViewIds.rewardText)
        val currency: TextView = v.findViewById(ViewIds.surveyCurrency)
        /**
         * Set during onBindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var survey: Survey

        override fun onClick(v: View?) {
                val intent= Intent(Intent.ACTION_VIEW)
                // The link is opened with ACTION_VIEW in whatever app handles its URI.
                intent.data = Uri.parse(survey.link)
                if (v != null) {
                    ContextCompat.startActivity(v.context, intent, null)
                }
                (v?.context as MainActivity).setPendingLoadingScreen(true)
        }

        init{
            // The whole item view is the click target.
            v.setOnClickListener(this)
        }
    }
}

/*
 * Shows one campaign passed in the intent as a string extra, styled by a theme chosen from the
 * global config in shared preferences. onCreate reads the config, keeps its payout multiplier in a
 * field, sets the theme's layout, parses the campaign and hands both to bindOffer, so the
 * multiplier is set before binding reads it. bindOffer fills the header, labels and image, and for
 * campaigns with goals inflates one row per goal into a container that clicks on the header card
 * show or hide. The companion's helpers toggle that list, handle nested scrolling and open the
 * campaign URL.
 */
package com.sysalin.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.campaign.data.Campaign
import com.bumptech.glide.Glide
import app.norravia.NorraviaPrefs as PreferencesHelper
import app.norravia.ServiceLocator
import app.norravia.SpacingHelper
import app.norravia.ThemeObject
import app.config.AdsConfig
import com.google.gson.Gson as JsonParser
import com.codesncoins.gimpact.R.anim as AnimIds
import com.codesncoins.gimpact.R.id as ViewIds
import app.norravia.toPx
import java.math.BigDecimal

/**
 * Offer details screen. Shows the campaign and, when it has goals,
 * an expandable list of its goals with their payouts.
 */
class OfferDetailsActivity : AppCompatActivity() {

    private lateinit var prefs: SharedPreferences
    /**
     * Starts at 1 and is overwritten in onCreate before bindOffer reads it for promoted payouts.
     */
    private var multiplier = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = PreferencesHelper.openPrefs(this, "NORRAVIA_SHARED_PREFERENCES")

        // The global config holds the payout multiplier and the selected theme key
        val config = JsonParser().fromJson(
            prefs.getString("NORRAVIA_APP_GLOBAL_CONFIG", ""),
            AdsConfig::class.java,
        )
        // A missing multiplier becomes 1, so promoted goal payouts show their base value.
        multiplier = config.multiplier ?: 1

        val serviceLocator = ServiceLocator
        val themes = serviceLocator.themes
        // The key must map to a ThemeObject, or the !! throws before any layout is set; this theme
        // supplies the layout, placeholder, goal row layout and arrow drawables used later.
        val theme = themes[config!!.themeKey]!! as ThemeObject
        // The content view has to be set before bindOffer, whose findViewById lookups depend on
        // this layout.
        setContentView(theme.offerDetailsLayout)

        // The "singleCampaign" extra is required, and the !! throws when it is absent.
        val campaign = serviceLocator.parseCampaign(
            this.intent.getStringExtra("singleCampaign")!!,
        )
        bindOffer(campaign, theme)
    }

    private fun bindOffer(campaign: Campaign, theme: ThemeObject) {

        val backButton = findViewById<ImageView>(ViewIds.backButton)
        backButton.setOnClickListener { onBackClick(it) }

        val multipleTimesLabel = findViewById<TextView>(ViewIds.multipleTimesLabel)
        // The label shows when multipleTimes is false or null and hides only when it is true.
        multipleTimesLabel.visibility =
            if (campaign.multipleTimes == true) View.GONE else View.VISIBLE

        val androidLabel = findViewById<TextView>(ViewIds.androidLabel)
        androidLabel.visibility =
            if (campaign.oss?.contains("android") == true) View.VISIBLE else View.GONE

        val goalsLabel = findViewById<TextView>(ViewIds.goalsLabel)
        // The goals and no-goals labels are exclusive, and a null hasGoals counts as no goals.
        goalsLabel.visibility =
            if (campaign.hasGoals == true) View.VISIBLE else View.GONE

        val noGoalsLabel = findViewById<TextView>(ViewIds.noGoalsLabel)
        noGoalsLabel.visibility =
            if (campaign.hasGoals == true) View.GONE else View.VISIBLE

        val headerCard = findViewById<CardView>(ViewIds.offerCard)
        val adTitle = findViewById<TextView>(ViewIds.adTitle)
        // The description is looked up inside the header card, while the title is looked up in the
        // whole activity.
        val adDescription = headerCard.findViewById<TextView>(ViewIds.adDescription)

        val name = campaign.name
        // A null name or description leaves the layout's own text in place.
        if (name != null) SpacingHelper.setText(name, adTitle)
        val desc = campaign.description
        if (desc != null) SpacingHelper.setText(desc, adDescription)

        val okButton = findViewById<Button>(ViewIds.startButton)
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        okButton.setOnClickListener(View.OnClickListener { view: View? ->
            openCampaignUrl(campaign, view)
        })

        // Glide's single-size override applies the converted 300 to both width and height, and the
        // theme's placeholder shows until the image loads.
        Glide.with(this)
            .load(campaign.image)
            .override(toPx(300))
            .centerCrop()
            .placeholder(ContextCompat.getDrawable(this, theme.placeholderDrawable))
            .into(findViewById<ImageView>(ViewIds.offerImage))

        if (campaign.hasGoals == true) {
            // With hasGoals true but an empty or null list, the goals label shows but no rows or
            // toggle are built.
            if (!campaign.goals.isNullOrEmpty()) {
                val scrollView = headerCard.findViewById<ScrollView>(ViewIds.goalsScrollView)
                scrollView.setOnTouchListener(View.OnTouchListener { v: View, event: MotionEvent ->
                    onScrollTouch(scrollView, v, event)
                })

                val goalsToggle = headerCard.findViewById<TextView>(ViewIds.goalsToggle)
                goalsToggle.visibility = View.VISIBLE
                // The tag is a Char, '0' for collapsed, and toggleDetails compares it against Char
                // literals.
                goalsToggle.tag = '0'

                val goalsContainer = headerCard.findViewById<LinearLayout>(ViewIds.goalsContainer)
                // Goal names are capped at half the screen width, for example 540 px on a 1080 px
                // wide screen.
                val maxName = (screenWidth * 0.5).toInt()

                for (i in 0 until campaign.goals.size) {
                    // The row is inflated without a parent and attached only later by addView.
                    val child = LayoutInflater.from(this).inflate(
                        theme.transactionStyles.requirementItemLayout,
                        null,
                        false,
                    )
                    val goalName = child.findViewById<TextView>(ViewIds.goalName)
                    goalName.maxWidth = maxName
                    val goalIcon = child.findViewById<ImageView>(ViewIds.goalStatus)
                    val goalPayout = child.findViewById<TextView>(ViewIds.goalPayout)
                    goalName.text = campaign.goals[i].name
                    // Only the presence of promotionPayout is checked: the base payout shows
                    // beside the goal payout times the multiplier, so "2.5" with multiplier 3
                    // shows 7.5, and a payout that is not a decimal string makes the BigDecimal
                    // constructor throw.
                    if (campaign.promotionPayout != null) {
                        val basePayout = child.findViewById<TextView>(ViewIds.goalBasePayout)
                        basePayout.text = campaign.goals[i].payout
                        val payoutVal = BigDecimal(campaign.goals[i].payout)
                        val multiplierVal = BigDecimal.valueOf(multiplier.toLong())
                        goalPayout.text = payoutVal.multiply(multiplierVal).toString()
                        basePayout.visibility = View.VISIBLE
                    } else {
                        goalPayout.text = campaign.goals[i].payout
                    }

                    // Every goal row starts with the theme's unchecked circle icon.
                    Glide.with(this)
                        .load(
                            ContextCompat.getDrawable(
                                this,
                                theme.transactionStyles.requirementCircleUnchecked,
                            ),
                        )
                        .into(goalIcon)

                    // The last row hides its divider, so no line follows the final goal.
                    if (i == campaign.goals.size - 1) {
                        val goalDivider = child.findViewById<ImageView>(ViewIds.goalDivider)
                        goalDivider.visibility = View.GONE
                    }
                    goalsContainer.addView(child)
                }

                headerCard.setOnClickListener { view: View ->
                    toggleDetails(goalsToggle, goalsContainer, scrollView, this, theme, view)
                }
                goalsToggle.performClick()
            }
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after super.finish so that it applies to this closing
        // transition.
        this.overridePendingTransition(android.R.anim.fade_in, AnimIds.norravia_exit)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {

        // The label's tag holds '0' or '1' and flips on every toggle
        private fun toggleDetails(
            goalLabel: TextView,
            goalList: LinearLayout,
            gradientCheckerScrollView: ScrollView,
            activity: OfferDetailsActivity,
            theme: ThemeObject,
            v: View,
        ) {
            // For example, on the first toggle the tag is '0', so the list and scroll view show,
            // the arrow points up and the tag becomes '1'; the next toggle reverses all three.
            val isCollapsed = goalLabel.tag == '0'
            goalList.visibility = if (isCollapsed) View.VISIBLE else View.GONE
            gradientCheckerScrollView.visibility = if (!isCollapsed) View.GONE else View.VISIBLE
            goalLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    activity,
                    if (isCollapsed)
                        theme.transactionStyles.arrowUpDrawable
                    else
                        theme.transactionStyles.arrowDownDrawable,
                ),
                null,
            )
            goalLabel.tag = if (goalLabel.tag != '1') '1' else '0'
        }

        /**
         * Returns false so that the scroll view still handles the touch itself after the ancestors
         * are told not to intercept it.
         */
        private fun onScrollTouch(
            gradientCheckerScrollView: ScrollView,
            v: View,
            event: MotionEvent,
        ): Boolean {
            // Keeps the outer containers from taking over the scroll gesture
            v.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
            // Reports a click on the scroll view for each touch event it receives.
            gradientCheckerScrollView.performClick()
            return false
        }

        /**
         * Opens the campaign URL in a VIEW intent from the clicked view's context, and does
         * nothing when the view is null.
         */
        private fun openCampaignUrl(
            campaign: Campaign,
            view: View?,
        ) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(campaign.url)
            if (view != null) {
                ContextCompat.startActivity(view.context, intent, null)
            }
        }
    }
}

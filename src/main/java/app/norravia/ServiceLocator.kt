package app.norravia

import ad.AdRepository
import android.content.Context
import android.view.Gravity
import android.view.View
import app.campaign.data.Campaign
import app.campaign.data.CampaignRepository
import app.campaign.sort.CampaignSort.SortType
import app.survey.SurveyRepository
import com.codesncoins.gimpact.R
import com.google.gson.Gson
import com.sysalin.service.localDb.OfferDatabase

/** The offerwall's repositories, its themes (by the config's themeKey) and the lookups its screens share. */
object ServiceLocator {
    private lateinit var context: Context

    /** Keeps the application the repositories store their data for. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun provideOffersRepository() = CampaignRepository(OfferDatabase.get(context).getSyncDao())

    fun provideAdsRepository() = AdRepository(OfferDatabase.get(context).getOfferDao())

    fun provideSurveysRepository() = SurveyRepository(OfferDatabase.get(context).getPriceDao())

    val themes: Map<String, ThemeObject> = mapOf(
        "1" to ThemeObject(
            progressBarColor = R.color.norravia_accent,
            promotionBackgroundColor = R.color.norravia_promotion,
            logo = R.drawable.norravia_logo,
            themeBackground = ThemeBackground(BackgroundType.SOLID, null, R.color.norravia_background),
            tabStyle = TabStyle(R.color.norravia_text_secondary, R.color.norravia_accent, R.drawable.norravia_tab,
                R.font.menu_item_font, R.drawable.norravia_tab_strip, null, true),
            textStyle = ThemeTextStyle(R.color.norravia_text),
            homeActionButtonStyle = ThemeHomeActionButtonStyle(R.drawable.norravia_profile, null, 8, R.drawable.norravia_back, null),
            closeBtnImage = R.drawable.norravia_close,
            themeHeader = ThemeHeader(R.drawable.norravia_header),
            transactionsNoDataImage = R.drawable.norravia_no_data,
            accountPoints = AccountPoints(R.drawable.norravia_points, R.drawable.norravia_card, Gravity.CENTER,
                R.font.menu_item_font, 14, R.color.norravia_text, true, R.color.norravia_accent, R.font.menu_item_font),
            accountHeader = AccountHeader(R.font.menu_item_font, 14, R.color.norravia_text, R.font.menu_item_font, 12,
                R.color.norravia_text_secondary, null),
            offerFilters = OfferFilters(android.R.layout.simple_spinner_dropdown_item, R.drawable.norravia_card,
                R.drawable.norravia_sort, R.dimen.norravia_list_padding),
            adItem = AdItemStyle(R.layout.norravia_ad_item, R.dimen.norravia_list_padding),
            surveyItemStyle = SurveyItemStyle(R.layout.norravia_survey_item, R.layout.norravia_survey_item, View.GONE,
                R.drawable.norravia_timer, R.drawable.norravia_promotion, R.drawable.norravia_card),
            offerItemStyle = OfferItemStyle(R.layout.norravia_offer_item),
            sortFiltersLayout = R.layout.norravia_v1_offer_filters,
            offerDetailsLayout = R.layout.norravia_v1_offer_details_activity,
            searchStyle = SearchStyle(R.drawable.norravia_search_background, R.dimen.norravia_list_padding,
                R.layout.norravia_v1_offer_search_filters),
            featuredItemStyle = FeaturedItemStyle(R.layout.norravia_featured_item),
            transactionStyles = TransactionStyle(null, null, R.layout.norravia_transaction_item,
                R.layout.norravia_transaction_goals_item, R.font.menu_item_font, R.drawable.norravia_arrow_up,
                R.drawable.norravia_arrow_down, R.layout.norravia_goal_item, R.drawable.norravia_checked,
                R.drawable.norravia_unchecked, R.color.norravia_text, R.color.norravia_text_secondary,
                R.font.menu_item_font, R.font.menu_item_font),
            placeholderDrawable = R.drawable.norravia_placeholder,
            statusLabel = StatusLabel(),
        )
    )

    /** The home tab id of each source name in the config's fragmentOrder. */
    fun fragments(): Map<String, Int> = mapOf("surveys" to 0, "offers" to 1, "ads" to 2)

    /** The title of each home tab id. */
    fun titleMap(): Map<Int, String> = mapOf(0 to "Surveys", 1 to "Offers", 2 to "Ads")

    /** The offers list's first order in each theme. */
    fun campaignThemes(): Map<String, SortType> = mapOf("1" to SortType.DEFAULT)

    /** The orders of the profile's transaction list, as the backend names them. */
    fun spinnerOptions(): List<String> = listOf("Newest", "Oldest", "Highest reward")

    /** The background of each transaction status label, by theme. */
    val backgroundColors: Map<String, Map<String, Int>> = mapOf(
        "1" to mapOf("clicked" to R.drawable.norravia_status_clicked, "pending" to R.drawable.norravia_status_pending,
            "completed" to R.drawable.norravia_status_completed)
    )

    /** The text colour of each transaction status label, by theme. */
    val textColors: Map<String, Map<String, Int>> = mapOf(
        "1" to mapOf("clicked" to R.color.norravia_text, "pending" to R.color.norravia_text, "completed" to R.color.norravia_text)
    )

    /** The campaign that an offer details screen was opened for (see [toJson]). */
    fun parseCampaign(json: String): Campaign = Gson().fromJson(json, Campaign::class.java)

    fun toJson(campaign: Campaign): String = Gson().toJson(campaign)
}

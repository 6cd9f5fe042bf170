package app.campaign.sort

object CampaignSort {
    /** The orders of the offers list; DEFAULT lists offers with images first, newest first. */
    enum class SortType(val title: String) {
        DEFAULT("Default"), RECOMMENDED("Recommended"), HIGH_TO_LOW("High to low"),
        LOW_TO_HIGH("Low to high"), NEWEST("Newest")
    }
}

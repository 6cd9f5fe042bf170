package app.campaign.data

import app.campaign.sort.CampaignSort.SortType
import kotlinx.coroutines.flow.Flow

/**
 * Every list here is a Flow, so it emits again each time the campaigns table changes.
 */
class CampaignRepository(private val campaignDao: CampaignDao) {


    /**
     * Retrieves the first campaign in the default sort order.
     *
     * @return A `Flow` emitting a list of at most one `Campaign` object.
     */
    val defaultCampaigns: Flow<List<Campaign>> = campaignDao.getDefaultSorted(1,0)
    val allCampaigns: Flow<List<Campaign>> = campaignDao.getAll()
    val campaignCount: Flow<Int> = campaignDao.getCount()


    /**
     * Searches for campaigns by title, using a LIKE query.
     *
     * @param title The search query.
     * @param limit The maximum number of results to return.
     * @return A `Flow` emitting a list of matching `Campaign` objects.
     */
    fun searchCampaigns(title: String, limit: Int): Flow<List<Campaign>> {
        return campaignDao.searchByTitle(title, limit)
    }
    suspend fun insertCampaigns(campaigns: List<Campaign>) {
        campaignDao.insertAll(campaigns)
    }


    /**
     * Each sort type maps to its own query. Any other sort type uses the default order with no
     * image first. For example, a limit of 20 and an offset of 40 gives the third page.
     */
    fun getSortedCampaigns(limit: Int, sortType: SortType,offset: Int): Flow<List<Campaign>> {
        return when (sortType) {
            SortType.HIGH_TO_LOW -> campaignDao.getHighToLow(limit,offset)
            SortType.LOW_TO_HIGH -> campaignDao.getLowToHigh(limit,offset)
            SortType.RECOMMENDED -> campaignDao.getRecommended(limit,offset)
            SortType.NEWEST -> campaignDao.getNewest(limit,offset)
            else -> campaignDao.getDefaultSorted(limit,offset)
        }
    }

    /**
     * Deletes all campaigns from the database.
     * Suspends execution until the deletion is complete.
     */
    suspend fun deleteAllCampaigns() {
        // Nothing is deleted in pieces; every row goes at once, and the open Flows then emit empty
        // lists.
        campaignDao.deleteAll()
    }
}

package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.data.Campaign
import app.campaign.data.CampaignRepository
import app.campaign.sort.CampaignSort.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The offers (campaigns) that the loading screen stored, by page, search and the featured ones. */
class OffersViewModel(private val repository: CampaignRepository) : ViewModel() {
    private val count = MutableLiveData<Int>()
    val offersCount: LiveData<Int> = count

    /** Starts reporting how many offers are stored. */
    fun load() {
        viewModelScope.launch { repository.campaignCount.collect { count.value = it } }
    }

    /** Replaces the stored offers with [offers]. */
    fun setOffers(offers: List<Campaign>) {
        viewModelScope.launch {
            repository.deleteAllCampaigns()
            repository.insertCampaigns(offers)
        }
    }

    /** A page of offers in [sortType] order from row [offset]; platform 1 keeps the Android offers. */
    fun filter(platform: Int, sortType: SortType, offset: Int): Flow<List<Campaign>> =
        repository.getSortedCampaigns(PAGE, sortType, offset)
            .map { page -> page.filter { platform == 0 || it.oss?.contains("android") == true } }

    /** A page of the offers whose name starts with [title], from row [offset]. */
    fun search(title: String, offset: Int): Flow<List<Campaign>> =
        repository.searchCampaigns(title, offset + PAGE).map { ArrayList(it.drop(offset)) }

    fun featured(): Flow<List<Campaign>> = repository.allCampaigns.map { all -> all.filter { it.featured == true } }

    companion object {
        const val PAGE = 12
    }
}

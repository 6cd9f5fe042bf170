package viewmodels

import ad.AdRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.data.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The ads that the loading screen stored. */
class AdsViewModel(private val repository: AdRepository) : ViewModel() {
    private val count = MutableLiveData<Int>()
    val adsCount: LiveData<Int> = count

    /** Starts reporting how many ads are stored. */
    fun load() {
        viewModelScope.launch { repository.adCount.collect { count.value = it } }
    }

    /** Replaces the stored ads with [ads]. */
    fun setAds(ads: List<AdItem>) {
        viewModelScope.launch {
            repository.deleteAllAds()
            repository.insertAds(ads)
        }
    }

    /** The page of ads from row [offset]. */
    fun getAds(offset: Int): Flow<List<AdItem>> = repository.observeAds(offset)
}

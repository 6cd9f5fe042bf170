package ad

import app.ads.data.AdItem
import kotlinx.coroutines.flow.Flow

class AdRepository(private val adDao: AdDao) {

    suspend fun insertAds(ads: List<AdItem>) = adDao.insertAds(ads)

    fun observeAds(offset: Int) = adDao.observeAds(offset)

    val adCount: Flow<Int> = adDao.observeCount()

    suspend fun deleteAllAds() = adDao.deleteAllAds()
}

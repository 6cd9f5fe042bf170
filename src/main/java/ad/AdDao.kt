package ad

import app.ads.data.AdItem
import kotlinx.coroutines.flow.Flow

interface AdDao {
    /** A page of at most 12 ads starting at row [offset], again whenever the ads change. */
    fun observeAds(offset: Int): Flow<List<AdItem>>

    suspend fun insertAds(ads: List<AdItem>)

    fun observeCount(): Flow<Int>

    suspend fun deleteAllAds()
}

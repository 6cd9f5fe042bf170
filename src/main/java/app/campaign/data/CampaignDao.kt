/*
 * Reads and writes the campaigns table; every query returns a Flow that emits again when the table
 * changes, and the paged sort queries drop rows whose cr is zero or less.
 */
package app.campaign.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CampaignDao {
    @Query("SELECT * FROM campaigns")
    fun getAll(): Flow<List<Campaign>>

    /**
     * Matches names that start with title, so "Sur" finds "Survey"; a % or _ typed in title also
     * acts as a wildcard.
     */
    @Query("""
        SELECT * FROM campaigns 
        WHERE name LIKE :title || '%' 
        ORDER BY id DESC LIMIT :limit
    """)
    fun searchByTitle(title: String, limit: Int): Flow<List<Campaign>>

    // Sort types implementation
    @Query("""
        SELECT * FROM campaigns 
        WHERE cr > 0 
        ORDER BY cr * createdAt DESC 
        LIMIT :limit OFFSET :offset
    """)
    fun getRecommended(limit: Int, offset: Int): Flow<List<Campaign>>

    /**
     * payout is stored as text, so SQLite turns it into a number for the product: payout "2.5"
     * with cr 0.4 sorts by 1.0.
     */
    @Query("""
        SELECT * FROM campaigns 
        WHERE cr > 0 
        ORDER BY payout * cr DESC 
        LIMIT :limit OFFSET :offset
    """)
    fun getHighToLow(limit: Int, offset: Int): Flow<List<Campaign>>

    @Query("""
        SELECT * FROM campaigns 
        WHERE cr > 0 
        ORDER BY payout * cr ASC 
        LIMIT :limit OFFSET :offset
    """)
    fun getLowToHigh(limit: Int, offset: Int): Flow<List<Campaign>>

    @Query("""
        SELECT * FROM campaigns 
        WHERE cr > 0 
        ORDER BY createdAt DESC 
        LIMIT :limit OFFSET :offset
    """)
    fun getNewest(limit: Int, offset: Int): Flow<List<Campaign>>

    /**
     * The CASE gives null or empty images key 0, so those rows come first, each group ordered
     * newest createdAt first.
     */
    @Query("""
        SELECT * 
        FROM campaigns 
        WHERE cr > 0 
        ORDER BY 
            (CASE WHEN image IS NOT NULL AND image != '' THEN 1 ELSE 0 END) ASC, -- Non-null first (0 before 1)
            createdAt DESC -- Newest createdAt first
        LIMIT :limit OFFSET :offset
    """)
    fun getDefaultSorted(limit: Int, offset: Int): Flow<List<Campaign>>
    @Query("SELECT COUNT(*) FROM campaigns")
    fun getCount(): Flow<Int>

    /**
     * REPLACE swaps out rows whose id already exists, so reloading the same campaigns updates
     * them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(campaigns: List<Campaign>)



    @Query("DELETE FROM campaigns")
    suspend fun deleteAll()
}

/*
 * Defines survey storage: a stream filtered by type, bulk insert, a count stream and a clear.
 */
package app.survey

import kotlinx.coroutines.flow.Flow

interface SurveyDao {

    fun observeSurveys(type: Int): Flow<List<Survey>>

    suspend fun insertSurveys(surveys: List<Survey>)

    fun observeCount(): Flow<Int>

    suspend fun deleteAllSurveys()

}

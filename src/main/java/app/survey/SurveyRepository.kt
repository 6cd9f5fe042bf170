/*
 * Passes each survey operation straight to the given SurveyDao. surveyCount is fetched once at
 * construction and then shared.
 */
package app.survey

import kotlinx.coroutines.flow.Flow

class SurveyRepository(private val surveyDao: SurveyDao) {

    suspend fun insertSurveys(surveys: List<Survey>) {
        surveyDao.insertSurveys(surveys)
    }

    fun observeSurveys(type: Int) = surveyDao.observeSurveys(type)

    val surveyCount: Flow<Int> = surveyDao.observeCount()

    suspend fun deleteAllSurveys() {
        surveyDao.deleteAllSurveys()
    }

}

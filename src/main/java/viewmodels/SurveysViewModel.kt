package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.survey.Survey
import app.survey.SurveyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The surveys that the loading screen stored. */
class SurveysViewModel(private val repository: SurveyRepository) : ViewModel() {
    private val count = MutableLiveData<Int>()
    val surveysCount: LiveData<Int> = count

    /** Starts reporting how many surveys are stored. */
    fun load() {
        viewModelScope.launch { repository.surveyCount.collect { count.value = it } }
    }

    /** Replaces the stored surveys with [surveys]. */
    fun setSurveys(surveys: List<Survey>) {
        viewModelScope.launch {
            repository.deleteAllSurveys()
            repository.insertSurveys(surveys)
        }
    }

    /** The page of surveys from row [offset]. */
    fun getSurveys(offset: Int): Flow<List<Survey>> = repository.observeSurveys(offset)
}

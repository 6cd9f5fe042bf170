package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ListRowModel
import app.norravia.NorraviaApi
import app.transactions.Transaction
import kotlinx.coroutines.launch
import models.AppConfig

/**
 * The profile: the user's points and transactions, fetched a page at a time in [sortOrder].
 * [filterState] is "0" when the page last shown was a first page, "1" when it was a later one.
 */
class TransactionViewModel(private val appConfig: AppConfig, application: Application) :
    AndroidViewModel(application), ListRowModel.ListRowItem {
    var sortOrder: String = ""
    private var page = 0
    private var lastPage = false
    private val shown = MutableLiveData<ArrayList<Transaction>>()
    val items: LiveData<ArrayList<Transaction>> = shown
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val filterState = MutableLiveData<String>()
    override val loadingState: LiveData<Boolean> = refreshing
    override val details = MutableLiveData(false)
    override val title = MutableLiveData<String>()
    override val count = MutableLiveData(false)

    /** The next page starts from the first one again. */
    fun resetPaging() {
        page = 0
        lastPage = false
    }

    /** Fetches the next page and adds it to the list (a first page replaces it). */
    fun refresh() {
        if (lastPage || refreshing.value == true) return
        refreshing.value = true
        viewModelScope.launch {
            runCatching { NorraviaApi.service.transactions(appConfig.appId, appConfig.userId, page, sortOrder) }
                .onSuccess { reply ->
                    val list = if (page == 0) ArrayList() else ArrayList(shown.value.orEmpty())
                    list.addAll(reply.transactions)
                    lastPage = reply.transactions.isEmpty()
                    title.value = reply.ptcEarnings.toBigDecimal().stripTrailingZeros().toPlainString()
                    details.value = list.isEmpty()
                    count.value = list.isNotEmpty()
                    filterState.value = if (page == 0) "0" else "1"
                    page++
                    shown.value = list
                }
            refreshing.value = false
        }
    }
}

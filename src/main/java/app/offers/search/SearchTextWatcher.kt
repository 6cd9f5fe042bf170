package app.offers.search

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Searches for what was typed once the text has rested (see [SearchDebounceTask]). */
internal class SearchTextWatcher(private val adapter: OffersSearchAdapter) : TextWatcher {
    var query = ""
    private var pending: Job? = null

    override fun afterTextChanged(s: Editable?) {
        if (s.toString() == query) return
        query = s.toString()
        pending?.cancel()
        pending = adapter.launch { SearchDebounceTask(query, this@SearchTextWatcher, adapter)(this) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

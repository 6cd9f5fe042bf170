package app.binding

import androidx.lifecycle.LiveData
import app.norravia.ThemeObject

/** What the offerwall's data-bound layouts read from their view models. */
interface ListRowModel {
    /** The loading screen: its theme, the progress (0 to 100), whether it loads, and its message. */
    interface ProgressState {
        fun statusLabel(): LiveData<ThemeObject>
        fun accountPoints(): LiveData<Int>
        val loadingData: LiveData<Boolean>
        fun featuredItemStyle(): LiveData<String>
    }

    /** The profile: whether a page loads, whether there is nothing to show, the points, whether there are transactions. */
    interface ListRowItem {
        val loadingState: LiveData<Boolean>
        val details: LiveData<Boolean>
        val title: LiveData<String>
        val count: LiveData<Boolean>
    }
}

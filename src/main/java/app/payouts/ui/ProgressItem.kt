package app.payouts.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.hide
import app.ui.show
import com.codesncoins.gimpact.R

/** Load-more footer row (progressbar_item): a spinner while the next page loads, a retry text after a failure. */
class ProgressItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val progressView: ProgressBar = itemView.findViewById(R.id.progressbar_item_pb)
    val retryView: TextView = itemView.findViewById(R.id.progressbar_item_retry_tv)

    fun showLoading() {
        progressView.show()
        retryView.hide()
    }

    fun showRetry() {
        progressView.hide()
        retryView.show()
    }
}

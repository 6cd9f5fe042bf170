package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.norravia.ThemeObject
import com.google.android.material.progressindicator.LinearProgressIndicator

/** The binding adapters that the offerwall's data-bound layouts call. */
object BindingAdapters {
    object Bindings {
        @JvmStatic
        fun bindIcon(view: ImageView, theme: LiveData<ThemeObject>?) {
            theme?.value?.let { view.setImageResource(it.logo) }
        }

        @JvmStatic
        fun bindProgress(view: LinearProgressIndicator, theme: LiveData<ThemeObject>?) {
            theme?.value?.let { view.setIndicatorColor(ContextCompat.getColor(view.context, it.progressBarColor)) }
        }

        @JvmStatic
        fun bindStatusBar(view: View, theme: LiveData<ThemeObject>?) {
            theme?.value?.themeHeader?.backgroundRes?.let { view.background = ContextCompat.getDrawable(view.context, it) }
        }

        @JvmStatic
        fun bindTextView(view: TextView, theme: LiveData<ThemeObject>?) {
            theme?.value?.let { view.setTextColor(ContextCompat.getColor(view.context, it.textStyle.textColor)) }
        }

        @JvmStatic
        fun bindLinearProgressPoints(view: LinearProgressIndicator, progress: LiveData<Int>?) {
            view.setProgressCompat(progress?.value ?: 0, false)
        }

        @JvmStatic
        fun bindTextPoints(view: TextView, progress: LiveData<Int>?) {
            view.text = "${progress?.value ?: 0}%"
        }

        /** The loading screen is shown dimmed once loading is over. */
        @JvmStatic
        fun bindStyleRecast(view: View, loading: LiveData<Boolean>?) {
            view.alpha = if (loading?.value == false) 0.5f else 1f
        }

        @JvmStatic
        fun bindTextStyling(view: TextView, text: LiveData<String>?) {
            view.text = text?.value ?: ""
        }

        /** The "no activity yet" text shows while there is nothing to list. */
        @JvmStatic
        fun bindDetailsVisibility(view: TextView, empty: LiveData<Boolean>?) {
            view.visibility = if (empty?.value == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun bindCountVisibility(view: View, hasItems: LiveData<Boolean>?) {
            view.visibility = if (hasItems?.value == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun bindLoading(view: ProgressBar, loading: LiveData<Boolean>?) {
            view.visibility = if (loading?.value == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun bindLoadingEnabled(view: View, loading: LiveData<Boolean>?) {
            view.isEnabled = loading?.value != true
        }

        @JvmStatic
        fun bindText(view: TextView, text: LiveData<String>?) {
            view.text = text?.value ?: ""
        }
    }
}

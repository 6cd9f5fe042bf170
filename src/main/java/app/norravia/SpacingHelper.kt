package app.norravia

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

/** View helpers of the offerwall screens: texts, sizes, margins and list spacing. */
object SpacingHelper {
    /** Shows [text], which may hold simple HTML such as <b>. */
    fun setText(text: String, view: TextView) {
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** [dp] in pixels. */
    fun dimension(resources: Resources, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    /** [sp] as a text size in pixels. */
    fun Resources.toPixels(sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), displayMetrics)

    /** Sets the margins that are given (in pixels) and keeps the others. */
    fun applyInsets(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
        view.layoutParams = params
    }

    /** Runs [onBack] instead of the default back handling of [activity]. */
    fun applyInsets(activity: ComponentActivity, onBack: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity) { onBack() }
    }

    /** Leaves [space] pixels below each row. */
    class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = space
        }
    }
}

/** [dp] in pixels of the default display. */
fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

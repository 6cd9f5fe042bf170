/*
 * Arranges a list of user entries into rows of at most four cells, each showing a user icon loaded
 * over the network and a name. setTopItems stores the list and rebuilds everything. A rebuild
 * first creates horizontal row layouts sized to the list, then binds each cell to its entry by row
 * and column index. Cell views are inflated from a layout, and on narrow screens their icon and
 * badge shrink to a fraction of the display width.
 */
package com.ixritec.common.gui.util.views

import app.images.ImageTransform
import mathutil.ceilToInt
import app.util.dpToPx
import app.util.inflateView

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.codesncoins.gimpact.R
import com.squareup.picasso.Picasso

import kotlin.math.min

class DalnodorTop : LinearLayout {
    data class TopItem(val userName: String, val userIconUrl: String)

    companion object {
        private const val MAX_COLUMNS = 4
    }

    /**
     * Row count, row fill and the binding index all divide or multiply by this value, so they stay
     * consistent only while it is unchanged between rebuild and bind.
     */
    private var columns: Int = MAX_COLUMNS

    /**
     * Property initializers run before this body, so the first build lays out the ten placeholder
     * entries.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        rebuildRows()
    }

    private fun rebuildRows() {
        orientation = VERTICAL

        if (childCount != 0)
            removeAllViews()

        // Rounds up so a partial last row is kept: ten items in four columns give three rows
        // holding 4, 4 and 2.
        val rows = ceilToInt(topItems.size.toDouble() / columns)
        repeat(rows) {
            addView(createRow(it))
        }

        // Binding must follow row creation because it walks the child views just added.
        bindRows()
    }

    private fun createRow(row: Int): View {
        val linearLayout = LinearLayout(context)
        with(linearLayout) {
            orientation = HORIZONTAL
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                4.dpToPx(),
                4.dpToPx(),
                4.dpToPx(),
                4.dpToPx()
            )
            layoutParams = lp

            // Items left for this row, capped at the column count; with ten items, row 2 gets
            // min(4, 10 - 8) = 2.
            val itemsInRow = min(columns, topItems.size - row * columns)
            repeat(itemsInRow) { index ->
                // An incomplete row aligns its icons alternately to the end and the start
                if (itemsInRow < columns) {
                    addView(
                        createItemView(
                            if (index % 2 == 0) Gravity.END
                            else Gravity.START
                        )
                    )
                } else {
                    addView(createItemView(null))
                }
            }
        }
        return linearLayout
    }

    /**
     * Ten placeholder entries shown until setTopItems replaces them.
     */
    private var topItems: List<TopItem> = List(10) {
        TopItem("unknown", "https://www.pikpng.com/pngl/m/597-5973888_png-file-unknown-icon-clipart.png")
    }

    /**
     * An empty list leaves no rows at all.
     */
    fun setTopItems(topItems: List<TopItem>) {
        this.topItems = topItems
        rebuildRows()
    }

    private fun bindRows() {
        if (childCount == 0)
            return
        // Only LinearLayout rows and ConstraintLayout cells are bound, and skipped children do not
        // advance the index; row 2, column 1 reads entry 2 * 4 + 1 = 9.
        children.mapNotNull { it as? LinearLayout }
            .forEachIndexed { rowIndex, row ->
                row.children.mapNotNull { it as? ConstraintLayout }
                    .forEachIndexed { columnIndex, column ->
                        bindItem(
                            topItems[rowIndex * columns + columnIndex],
                            column
                        )
                    }
            }
    }

    private fun bindItem(bindTopItem: TopItem, bindView: ConstraintLayout) {
        val icon = bindView.findViewById<ImageView>(R.id.dalnodor_top_item_icon_iv)
        val tv = bindView.findViewById<TextView>(R.id.dalnodor_top_item_username_tv)
        // The placeholder drawable shows until the image arrives, and ImageTransform is applied
        // before display.
        Picasso.get().load(bindTopItem.userIconUrl)
            .placeholder(R.drawable.ic_account_help)
            .transform(ImageTransform())
            .into(icon)
        tv.text = bindTopItem.userName
    }

    private fun createItemView(arg: Int?): View {
        // If the context is not an Activity the metrics come from the view's resources instead.
        val metrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(metrics)
        if (metrics.widthPixels == 0) metrics.setTo(resources.displayMetrics)

        val view = inflateView(R.layout.dalnodor_top_item, context)
        // Weight 1 shares the row width equally among its cells.
        val lpTop = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        lpTop.setMargins(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())

        arg?.let { gr ->
            view.findViewById<ImageView>(R.id.dalnodor_top_item_icon_iv).layoutParams
                .let { params -> params as? ConstraintLayout.LayoutParams }
                ?.let { lp ->
                    when (gr) {
                        // Clearing the end constraint leaves the icon anchored only to its cell's
                        // start; clearing the start constraint pins it to the end. Any other
                        // gravity changes nothing.
                        Gravity.START -> lp.endToEnd = -1
                        Gravity.END -> lp.startToStart = -1
                    }
                }
        }

        // Shrink the icon and the badge on narrow screens
        if (80.dpToPx() * 4.5 >= metrics.widthPixels) {
            // If 80 dp converts to 240 px, a 1080 px wide display meets the test (1080 >= 1080)
            // and gets a 180 px icon and a 72 px badge.
            val iconSize = metrics.widthPixels / 6
            view.findViewById<ImageView>(R.id.dalnodor_top_item_icon_iv).layoutParams.let { l ->
                l.width = iconSize
                l.height = iconSize
            }
            view.findViewById<TextView>(R.id.dalnodor_top_item_badge_tv).layoutParams.let { l ->
                l.width = (iconSize / 2.5).toInt()
                l.height = (iconSize / 2.5).toInt()
            }
            view.invalidate()
        }

        view.layoutParams = lpTop
        return view
    }

}

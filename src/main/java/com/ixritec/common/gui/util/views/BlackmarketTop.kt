/*
 * Shows a vertical, numbered ranking of black-market items and reveals more of them, five at a
 * time, through a show-more button. Each rebuild removes all children and creates one
 * RelativeLayout row per visible item. While items remain hidden it also adds the button, and then
 * it binds the DTOs into the rows in order. setItems replaces the list and the lucky flag, which
 * picks the accent colour. visibleCount survives that call, so rows that were already revealed
 * stay revealed.
 */
package com.ixritec.common.gui.util.views

import app.ui.setBackgroundTint
import app.util.dpToPx
import app.util.getColor
import app.util.getString
import widgets.BlackmarketItemView
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.codesncoins.gimpact.R
import com.ixritec.common.network.models.blackmarket.BlackmarketTopItemDto
import java.util.Date

class BlackmarketTop : LinearLayout {

    private var lucky: Boolean = false
    /**
     * Holds ten placeholder items from the constructor until setItems supplies real data.
     */
    private var items: List<BlackmarketTopItemDto>

    /**
     * Number of rows that are built. It grows by showStep on each show-more click and is capped at
     * the list size.
     */
    private var visibleCount = 5
    private val showStep = 5

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        items = List(10) { newSampleItem }
        rebuild()
    }

    private fun createItemRow(position: Int): View {
        // The ids are generated before any view exists because the RelativeLayout rules below
        // refer to sibling views by id.
        val itemViewViewId = View.generateViewId()
        val positionNumberViewId = View.generateViewId()
        val dividerViewId = View.generateViewId()

        val itemView = BlackmarketItemView(context).apply {
            id = itemViewViewId
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.RIGHT_OF, positionNumberViewId)
                setMargins(8.dpToPx(), 0, 0, 0)
            }
        }

        val positionNumberView = TextView(context).apply {
            id = positionNumberViewId
            val width = 40.dpToPx()
            layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Aligning to the item's top and bottom stretches the number to the item's height,
                // so the vertical gravity centres the number beside the item.
                addRule(RelativeLayout.ALIGN_TOP, itemViewViewId)
                addRule(RelativeLayout.ALIGN_BOTTOM, itemViewViewId)
                addRule(RelativeLayout.ALIGN_PARENT_START)
                gravity = Gravity.CENTER_VERTICAL
                setMargins(8.dpToPx(), 0, 0, 0)
            }
            // position starts at 1, which gives labels such as "1.".
            text = "$position."
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(getColor(accentColor))
            setTypeface(null, Typeface.BOLD)
        }

        val divider = View(context).apply {
            id = dividerViewId
            val dividerHeight = 1.dpToPx()
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dividerHeight
            ).apply {
                addRule(RelativeLayout.BELOW, itemViewViewId)
                setMargins(0, 0, 0, 8.dpToPx())
            }
            setBackgroundColor(getColor(R.color.gray))
        }

        val rowView = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            listOf(itemView, positionNumberView, divider).forEach(this::addView)
        }

        return rowView
    }

    /**
     * Resolves to a colour resource id, not a colour value. It is read while views are built, so a
     * change to lucky shows only after a rebuild.
     */
    private val accentColor: Int
        get() =
            if (lucky) R.color.blackmarket_lucky_label_color
            else R.color.blackmarket_unlucky_label_color

    private fun onShowMoreClicked(view: View) {
        // With 12 items and 10 visible, 10 + 5 exceeds 12, so visibleCount becomes 12 and the
        // rebuild drops the button.
        if (visibleCount + showStep > items.count()) {
            visibleCount = items.count()
        } else {
            visibleCount += showStep
        }
        rebuild()
    }

    private fun createShowMoreButton(): Button {
        return Button(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            isAllCaps = true
            setBackgroundTint(getColor(accentColor))
            setTextColor(getColor(R.color.blackmarket_button_text_color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            text = R.string.blackmarket_top_show_more.getString()

            setOnClickListener(this@BlackmarketTop::onShowMoreClicked)
        }
    }

    private fun rebuild() {
        orientation = VERTICAL
        if (childCount != 0) {
            removeAllViews()
        }
        (1..minOf(visibleCount, items.count())).forEach { addView(createItemRow(it)) }
        if (visibleCount < items.count()) {
            addView(createShowMoreButton())
        }
        bindItems()
    }

    private fun bindItems() {
        if (childCount == 0) {
            return
        }

        // The show-more button is not a RelativeLayout and is skipped, so the n-th row receives
        // items[n]. Rows without a matching item stay unbound.
        children
            .mapNotNull { it as? RelativeLayout }
            .mapNotNull { row -> row.children.firstOrNull { it is BlackmarketItemView } }
            .mapNotNull { it as? BlackmarketItemView }
            .forEachIndexed { index, view ->
                items.getOrNull(index)?.let { view.bind(it, lucky) }
            }
    }

    fun setItems(items: List<BlackmarketTopItemDto>, lucky: Boolean) {
        this.items = items
        this.lucky = lucky
        rebuild()
    }

    companion object {
        /**
         * This is a getter, so each access builds a new DTO stamped with the current time, and the
         * ten constructor samples are separate objects.
         */
        private val newSampleItem: BlackmarketTopItemDto
            get() = BlackmarketTopItemDto(
                null,
                100.0,
                1000.0,
                0.1,
                null,
                Date().time
            )
    }

}

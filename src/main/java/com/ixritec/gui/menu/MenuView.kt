/*
 * Builds a vertical menu of styled items. Four fixed items are inflated on first access and added
 * in init, while three optional items are added only when their setter first enables them. Margins
 * come from styled attributes, with an 8dp fallback, and are kept in shared fields that every
 * added item reuses. After each addition, a one-shot layout listener measures the shortest item.
 * If that item is under 50dp, the listener cuts the vertical margin to 4dp, switches every item to
 * a compact style and reapplies the margins.
 */
package com.ixritec.gui.menu

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.attrs.MenuItemView
import app.attrs.applyVisibility as applyItemVisibility
import app.attrs.getDisplayMetrics
import com.codesncoins.gimpact.R
import app.autosize.AutoSizeGroupLayout

class MenuView(context: Context, attributeSet: AttributeSet?) : AutoSizeGroupLayout(context, attributeSet) {

    /**
     * Each holder inflates its item once, on first read, and initFromAttributes reads all four
     * during init.
     */
    private val accountMenuItemHolder = lazy { inflateMenuItem(R.style.accountMenuItemStyle) }
    private val payoutsMenuItemHolder = lazy { inflateMenuItem(R.style.payoutsMenuItemStyle) }
    private val chestMenuItemHolder = lazy { inflateMenuItem(R.style.chestMenuItemStyle) }
    private val inviteMenuItemHolder = lazy { inflateMenuItem(R.style.inviteMenuItemStyle) }

    val accountMenuItem: MenuItemView
        get() = accountMenuItemHolder.value

    val payoutsMenuItem: MenuItemView
        get() = payoutsMenuItemHolder.value

    val chestMenuItem: MenuItemView
        get() = chestMenuItemHolder.value

    val inviteMenuItem: MenuItemView
        get() = inviteMenuItemHolder.value

    /**
     * These stay null until the matching setter first runs with true, and itemsList skips them
     * while null.
     */
    var skinsMenuItem: MenuItemView? = null
    var blackmarketMenuItem: MenuItemView? = null
    var dalnodorMenuItem: MenuItemView? = null

    /**
     * Rebuilt on every read, so it includes optional items added later. Its order differs from the
     * order in which the items are added as views.
     */
    val itemsList: List<MenuItemView>
        get() = listOfNotNull(
            accountMenuItem,
            payoutsMenuItem,
            chestMenuItem,
            inviteMenuItem,
            skinsMenuItem,
            dalnodorMenuItem,
            blackmarketMenuItem
        )

    /**
     * Both margins are shared by all items, so a change here affects each item the next time
     * applyMargins runs.
     */
    private var horizontalMargin = 0
    private var verticalMargin = 0

    private fun initFromAttributes(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) {
        val attr = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.MenuView,
            defStyle,
            R.style.MenuViewDefault
        )

        // Fallback for a missing attribute: at a density of 2.0, 8dp gives 16px.
        val defaultValue = dpToPixels(8F, context).toInt()

        horizontalMargin = attr.getDimensionPixelSize(
            R.styleable.MenuView_horizontalMargin,
            defaultValue
        )

        verticalMargin = attr.getDimensionPixelSize(
            R.styleable.MenuView_verticalMargin,
            defaultValue
        )

        // Runs after both margins are read, so the fixed items get the styled margins rather than
        // zero.
        listOfNotNull(accountMenuItem, payoutsMenuItem, chestMenuItem, inviteMenuItem)
            .forEach { item ->
                addItem(item)
            }

        addGlobalLayoutAdjuster()
    }

    private fun addItem(item: MenuItemView) {
        // Every item gets the same weight of 1 and fills its parent's width.
        addView(item, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1F
        ))
        applyMargins(item)
    }

    /**
     * The cast relies on the params set in addItem, and the margin fields are read at call time.
     */
    private fun applyMargins(item: MenuItemView) {
        (item.layoutParams as LinearLayout.LayoutParams).setMargins(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin
        )
    }

    private fun inflateMenuItem(style: Int): MenuItemView {
        // Resolves the given style against the MenuItemView attributes and hands the result to the
        // item.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(style, R.styleable.MenuItemView)
        return MenuItemView(context, typedArray)
    }

    private fun dpToPixels(value: Float, context: Context): Float {
        // Converts dp to pixels using the display metrics returned by the helper.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getDisplayMetrics(context))
    }

    private fun addGlobalLayoutAdjuster() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes each registration run once, and every
                // addGlobalLayoutAdjuster call adds a fresh listener.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val heightLimit = dpToPixels(50F, context)

                // With items 40dp and 60dp tall, 40dp falls under the 50dp limit and compact mode
                // is triggered. An empty list falls back to the limit itself, which skips compact
                // mode.
                val lowestItemHeight = itemsList.minBy { item -> item.height }?.height?.toFloat() ?: heightLimit

                // Items are too low: shrink the vertical spacing and switch them to the compact look
                if (lowestItemHeight < heightLimit) {
                    // Nothing here restores the margin, so once compact mode is triggered it stays
                    // at 4dp.
                    verticalMargin = dpToPixels(4F, context).toInt()

                    itemsList.forEach { item ->
                        item.setStyle(item.getStyle().copy(
                            iconTopBottomMargins = dpToPixels(2F, context),
                            itemBackgroundRipple = true
                        ))
                    }
                }

                // Runs in both cases, so the items pick up whatever verticalMargin now holds.
                itemsList.forEach { item ->
                    applyMargins(item)
                }
            }
        })
    }

    init {
        // Set before initFromAttributes adds the fixed items.
        orientation = VERTICAL
        initFromAttributes(context, attributeSet)
    }

    fun setSkinsEnabled(isEnabled: Boolean) {
        // Only the first call with true inflates and adds the item, and every later call does
        // nothing.
        if (isEnabled && skinsMenuItem == null) {
            skinsMenuItem = inflateMenuItem(R.style.skinsMenuItemStyle)
            addItem(skinsMenuItem!!)
            // A new listener measures the taller list, including the new item.
            addGlobalLayoutAdjuster()
        }
    }

    fun setBlackmarketEnabled(isEnabled: Boolean) {
        if (isEnabled && blackmarketMenuItem == null) {
            blackmarketMenuItem = inflateMenuItem(R.style.blackmarketMenuItemStyle)
            addItem(blackmarketMenuItem!!)
            addGlobalLayoutAdjuster()
        }

        // Runs on every call, so an existing item is shown or hidden to match isEnabled.
        blackmarketMenuItem?.applyItemVisibility(isEnabled)
    }

    fun setDalnodorEnabled(isEnabled: Boolean) {
        if (isEnabled && dalnodorMenuItem == null) {
            dalnodorMenuItem = inflateMenuItem(R.style.dalnodorMenuItemStyle)
            addItem(dalnodorMenuItem!!)
            addGlobalLayoutAdjuster()
        }

        // Runs on every call, so an existing item is shown or hidden to match isEnabled.
        dalnodorMenuItem?.applyItemVisibility(isEnabled)
    }
}

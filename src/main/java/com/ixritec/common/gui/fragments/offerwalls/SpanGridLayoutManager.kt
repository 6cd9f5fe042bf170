/*
 * Forces every item of a grid RecyclerView to one fixed height by writing it into each layout
 * params object the manager creates: defaults, params from XML attributes, and params copied from
 * another object. The heights come from the two setters. checkLayoutParams rejects any params
 * whose width or height differs from a fresh default, so items laid out before a height change are
 * given new params.
 */
package com.ixritec.common.gui.fragments.offerwalls

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.pxToDp

class SpanGridLayoutManager : GridLayoutManager {

    /**
     * Heights in pixels. Both start at 0, so items are 0 tall until a setter is called.
     */
    private var largeSpanHeight = 0
    private var smallSpanHeight = 0

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // Every item gets the larger of the two configured heights.
    private fun applySpanHeight(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        params.height =
            if (smallSpanHeight.pxToDp() < largeSpanHeight.pxToDp()) largeSpanHeight else smallSpanHeight
        return params
    }

    fun setSmallSpanHeight(smallSpanHeight: Int) {
        this.smallSpanHeight = smallSpanHeight
    }

    fun setLargeSpanHeight(largeSpanHeight: Int) {
        this.largeSpanHeight = largeSpanHeight
    }

    /**
     * A default built here reads the current span heights, so a mismatch means the params were
     * made before a setter call.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val params = generateDefaultLayoutParams()
        return super.checkLayoutParams(lp)
                && lp != null && params.width == lp.width
                && params.height == lp.height
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return applySpanHeight(params)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(c, attrs)
        return applySpanHeight(params)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        return applySpanHeight(params)
    }

}

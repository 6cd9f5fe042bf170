/*
 * Draws a row of equally weighted step images that shows progress between min and max. Every
 * setter rebuilds the children. The rebuild creates one image per step from min up to max, or a
 * single full image once progress reaches max, and then marks the steps below progress as active.
 * animateProgress raises the value step by step through setProgress, so each animation frame that
 * changes the value triggers a full rebuild.
 */
package com.ixritec.common.gui.util.views

import app.util.dpToPx
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.codesncoins.gimpact.R

class CashbackProgressbar : LinearLayout {

    /**
     * The range is half-open: with min 0 and max 10, ten steps are drawn.
     */
    private var min: Int = 0
    private var progress: Int = 0
    private var max: Int = 10

    private var passiveDrawable: Int = R.drawable.item_cashback_progress_passive
    private var activeDrawable: Int = R.drawable.item_cashback_progress_active
    private var fullDrawable: Int = R.drawable.item_cashback_progress_full

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rebuildViews()
    }

    private fun getItemView(): ImageView {
        return ImageView(context).apply {
            adjustViewBounds = true
            setImageResource(passiveDrawable)
            // Weight 1 with MATCH_PARENT splits the row's width evenly between the steps.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            ).apply {
                setMargins(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
            }
        }
    }

    private fun updateProgressImages() {
        if (childCount == 0) {
            return
        }

        // In this case rebuildViews has built a single child, and that child shows the full
        // drawable.
        if (progress >= max) {
            children.mapNotNull { it as? ImageView }.forEach {
                it.setImageResource(fullDrawable)
            }
            return
        }

        // Images at or past progress keep the passive drawable set in getItemView. The index
        // is offset by min, so with min 2 and progress 3 one image is
        // active.
        children
            .mapNotNull { it as? ImageView }
            .forEachIndexed { index, imageView ->
                if (index < progress - min) {
                    imageView.setImageResource(activeDrawable)
                }
            }
    }

    private fun rebuildViews() {
        orientation = HORIZONTAL
        if (childCount != 0) {
            removeAllViews()
        }

        if (progress >= max) {
            addView(getItemView())
        } else {
            for (current in min until max) {
                addView(getItemView())
            }
        }

        updateProgressImages()
    }

    fun setRange(min: Int, max: Int, onError: (() -> Unit)?) {
        // Equal bounds are rejected as well, since they would leave no steps. Without an onError
        // callback, a RuntimeException is thrown.
        if (min >= max) {
            onError?.invoke() ?: throw RuntimeException("min must be less than max")
        }
        this.min = min
        this.max = max

        rebuildViews()
    }

    fun setProgress(progress: Int, onError: (() -> Unit)? = null) {
        // Only the lower bound is checked. Values at or above max are accepted and show the single
        // full image.
        if (progress < min) {
            onError?.invoke() ?: throw RuntimeException("progress must be <= than max and >= min")
        }
        this.progress = progress

        rebuildViews()
    }

    /**
     * Fills the steps one after another from min up to the given progress and reports each value
     * as it is drawn.
     */
    fun animateProgress(progress: Int, onStep: (Int) -> Unit) {
        ValueAnimator.ofInt(min, progress).apply {
            // Each step takes 100 ms, so going from min 0 to 7 takes 700 ms. A negative span gives
            // zero duration.
            duration = STEP_DURATION_MS * (progress - min).coerceAtLeast(0)
            addUpdateListener {
                val value = it.animatedValue as Int
                // The animator can report the same integer on several frames. Comparing with the
                // current progress means each value is rebuilt and reported once.
                if (value != this@CashbackProgressbar.progress) {
                    setProgress(value)
                    onStep(value)
                }
            }
            start()
        }
    }

    private companion object {
        const val STEP_DURATION_MS = 100L
    }

}

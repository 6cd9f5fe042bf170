/*
 * Null-tolerant helpers set view visibility. They distinguish GONE, which frees the view's layout
 * space, from INVISIBLE, which keeps it.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import app.util.ResourceHelper

fun View.disableClick() {
    isClickable = false
}

fun View.enableClick() {
    isClickable = true
}

fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

fun hide(view: View?) {
    view?.visibility = View.GONE
}

fun makeInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

/**
 * For example, show=false with useInvisibleWhenFalse=true gives INVISIBLE, while show=false alone
 * gives GONE.
 */
fun updateVisibility(view: View?, show: Boolean, useInvisibleWhenFalse: Boolean = false) {
    when {
        show -> show(view)
        useInvisibleWhenFalse -> makeInvisible(view)
        else -> hide(view)
    }
}

fun updateVisibilityAlt(view: View?, hide: Boolean, useInvisibleIfHidden: Boolean = false) {
    // Hides the view (invisible instead of gone if requested) when hide is true, otherwise shows it
    when {
        hide && useInvisibleIfHidden -> makeInvisible(view)
        hide -> hide(view)
        else -> show(view)
    }
}

fun List<View>.updateVisibilityAll(show: Boolean, useInvisibleWhenFalse: Boolean = false) {
    this.forEach { updateVisibility(it, show, useInvisibleWhenFalse) }
}

/**
 * Reads only this view's own flag, so it can be true while a parent is hidden.
 */
fun View.isVisible() = this.visibility == View.VISIBLE

fun View.isGone() = this.visibility == View.GONE

fun List<View>.showAll() {
    this.forEach { show(it) }
}

fun List<View>.hideAll() {
    this.forEach { hide(it) }
}

/**
 * Expects a resolved color value, not a resource id, unlike setTint below.
 */
fun View.setBackgroundTint(color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/**
 * Resolves the color resource first; MULTIPLY blends the tint with the image's existing colors.
 */
fun ImageView.setTint(@ColorRes colorRes: Int, mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY) {
    setColorFilter(ResourceHelper.getColor(colorRes), mode)
}

fun TextView.showTextRes(res: Int) {
    this.setText(res)
    // The text is set before the view is made visible.
    show(this)
}

fun TextView.showText(text: String) {
    this.text = text
    show(this)
}

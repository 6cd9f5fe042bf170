/*
 * Small shared helpers: visibility setters that accept null, resource loading that returns null
 * for a missing resource, DrawableBuilder steps that skip null values, and dp and sp to pixel
 * conversion.
 */
package app.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.drawable.DrawableBuilder

/**
 * Each setter does nothing when the view is null.
 */
fun setGone(view: View?) { view?.let { it.visibility = View.GONE } }
fun setVisible(view: View?) { view?.let { it.visibility = View.VISIBLE } }
fun setInvisible(view: View?) { view?.let { it.visibility = View.INVISIBLE } }
/**
 * visible wins; otherwise invisible chooses INVISIBLE over GONE, so applyVisibility(false) gives
 * GONE and applyVisibility(false, true) gives INVISIBLE.
 */
fun View?.applyVisibility(visible: Boolean, invisible: Boolean = false) = if (visible) setVisible(this) else if (invisible) setInvisible(this) else setGone(this)
// A hidden view becomes INVISIBLE when [invisible] is set, otherwise GONE
fun View?.applyHidden(hidden: Boolean, invisible: Boolean = false) = if (hidden && invisible) setInvisible(this) else if (hidden) setGone(this) else setVisible(this)

fun @receiver:ColorRes Int.loadColorStateList(context: Context): ColorStateList? = getOrNullOnNotFound { ContextCompat.getColorStateList(context, this) }
fun @receiver:DrawableRes Int.loadDrawable(context: Context): Drawable? = getOrNullOnNotFound { ContextCompat.getDrawable(context, this) }

/**
 * Each step returns the same builder so calls chain; a null argument leaves the builder untouched.
 */
inline infix fun <T: Drawable> DrawableBuilder.applyDrawable(drawable: T?) = apply { drawable?.let { withDrawable(it) } }
inline infix fun DrawableBuilder.applyIconTint(list: ColorStateList?) = apply { list?.let { withIconTint(list) } }
inline infix fun DrawableBuilder.applyTintList(list: ColorStateList?) = apply { list?.let { withTintList(list) } }

/**
 * Only Resources.NotFoundException is caught; any other exception from the block propagates to the
 * caller.
 */
fun <T> getOrNullOnNotFound(catchFunc: () -> T?): T? {
    return try {
        catchFunc()
    } catch (nfe: Resources.NotFoundException) {
        null
    }
}

/**
 * Uses the display density: 8dp at density 2.75 gives 22px.
 */
fun Float.dpToPx(context: Context): Float {
   return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this, getDisplayMetrics(context))
}

/**
 * Unlike dpToPx, the result also follows the user's font scale.
 */
fun Float.spToPx(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        this, getDisplayMetrics(context))
}

fun getDisplayMetrics(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
}

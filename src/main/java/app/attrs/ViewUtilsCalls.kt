package app.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.drawable.DrawableBuilder

// The helpers of ViewUtilsKt in the forms that the menu views call them.

fun dpToPx(value: Float, context: Context): Float = value.dpToPx(context)

fun loadColorStateList(colorRes: Int, context: Context) = colorRes.loadColorStateList(context)

fun loadDrawable(drawableRes: Int, context: Context) = drawableRes.loadDrawable(context)

/** GONE when the condition holds, else VISIBLE. */
fun View?.goneIf(condition: Boolean) = applyHidden(condition)

/** Hidden (INVISIBLE when [invisible], else GONE) when the condition holds, else VISIBLE. */
fun View?.hideIf(condition: Boolean, invisible: Boolean = false) = applyHidden(condition, invisible)

fun applyIconTint(builder: DrawableBuilder, list: ColorStateList?) = builder.applyIconTint(list)

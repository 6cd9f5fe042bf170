package app.ui

import android.view.View

// The visibility helpers of ViewExtensionsKt in receiver form, as most screens call them.

fun View?.show() = show(this)

fun View?.hide() = hide(this)

fun View?.makeInvisible() = makeInvisible(this)

fun View?.updateVisibility(show: Boolean, useInvisibleWhenFalse: Boolean = false) =
    updateVisibility(this, show, useInvisibleWhenFalse)

fun View?.updateVisibilityAlt(hide: Boolean, useInvisibleIfHidden: Boolean = false) =
    updateVisibilityAlt(this, hide, useInvisibleIfHidden)

/*
 * A DrawerLayout whose drawer closes at the end edge, through both the overridden close() and
 * closeRightDrawer().
 */
package com.ixritec.common.gui.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class RightDrawerLayout : DrawerLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // The drawer sits on the end side
    override fun close() {
        closeDrawer(GravityCompat.END)
    }

    /**
     * Same effect as close(), under a name that states the side.
     */
    fun closeRightDrawer() {
        closeDrawer(GravityCompat.END)
    }
}

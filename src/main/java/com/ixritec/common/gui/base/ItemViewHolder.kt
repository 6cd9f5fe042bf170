/*
 * Wraps any item view as a plain RecyclerView holder, adding no behavior of its own.
 */
package com.ixritec.common.gui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

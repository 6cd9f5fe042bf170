package com.ixritec.common.managers.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults describe a hidden, inactive button with no badge.
 */
@Parcelize
data class WidgetButtonData(
    val showBtn: Boolean = false,
    val isActive: Boolean = false,
    val badgeText: String? = null,
) : Parcelable

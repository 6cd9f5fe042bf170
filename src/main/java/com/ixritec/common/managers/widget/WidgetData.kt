package com.ixritec.common.managers.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults give a logged-out widget with zero balance and all buttons hidden.
 */
@Parcelize
data class WidgetData(
    val isAuthorized: Boolean = false,
    val balance: Int = 0,
    val required: Int = 0,
    val cashbackTasksCount: Int? = null,
    val cashbackCompletedTasksCount: Int? = null,
    val chestData: WidgetButtonData = WidgetButtonData(),
    val payoutData: WidgetButtonData = WidgetButtonData(),
    val cashbackData: WidgetButtonData = WidgetButtonData(),
) : Parcelable

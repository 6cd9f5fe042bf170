/*
 * Parcelable snapshot of widget content: authorization, balance against the required amount,
 * optional cashback task counts and three nested button states. writeToParcel and createFromParcel
 * mirror each other field by field, so adding or reordering a field must change both.
 */
package com.ixritec.common.managers.widget

import android.os.Parcel
import android.os.Parcelable

data class WidgetData(
    val isAuthorized: Boolean = false,
    val balance: Int = 0,
    val required: Int = 0,
    val cashbackTasksCount: Int? = null,
    val cashbackCompletedTasksCount: Int? = null,
    val chestData: WidgetButtonData = WidgetButtonData(),
    val payoutData: WidgetButtonData = WidgetButtonData(),
    val cashbackData: WidgetButtonData = WidgetButtonData(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAuthorized) 1 else 0)
        dest.writeInt(balance)
        dest.writeInt(required)
        // writeValue keeps null distinct from a number, unlike writeInt; readValue returns it
        // boxed as Int?.
        dest.writeValue(cashbackTasksCount)
        dest.writeValue(cashbackCompletedTasksCount)
        // Buttons are written inline without a class name, so the reader calls
        // WidgetButtonData.createFromParcel directly in chest, payout, cashback order.
        chestData.writeToParcel(dest, flags)
        payoutData.writeToParcel(dest, flags)
        cashbackData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetData> {
        override fun createFromParcel(source: Parcel) = WidgetData(
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            WidgetButtonData.createFromParcel(source),
            WidgetButtonData.createFromParcel(source),
            WidgetButtonData.createFromParcel(source),
        )

        override fun newArray(size: Int) = arrayOfNulls<WidgetData>(size)
    }
}

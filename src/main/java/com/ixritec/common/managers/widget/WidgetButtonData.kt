/*
 * Parcelable state for one widget button: whether it is shown, whether it is active and an
 * optional badge text. Fields are written as two ints and a nullable string, and CREATOR must read
 * them back in that same order.
 */
package com.ixritec.common.managers.widget

import android.os.Parcel
import android.os.Parcelable

data class WidgetButtonData(
    val showBtn: Boolean = false,
    val isActive: Boolean = false,
    val badgeText: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showBtn) 1 else 0)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(badgeText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetButtonData> {
        override fun createFromParcel(source: Parcel) =
            WidgetButtonData(source.readInt() != 0, source.readInt() != 0, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<WidgetButtonData>(size)
    }
}

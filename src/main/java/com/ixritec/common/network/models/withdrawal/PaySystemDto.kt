/*
 * Describes a withdrawal payment system that can pass between Android components as a Parcelable.
 * The setters are private, so outside code only reads the values, and in this file only the Parcel
 * constructor sets them. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The nested PaySystemMetaDto crosses the parcel as a Gson JSON string.
 */
package com.ixritec.common.network.models.withdrawal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.ixritec.common.network.models.base.LocalizedDto

/**
 * Equality and hashCode use id alone.
 */
class PaySystemDto() : LocalizedDto, Parcelable {

    var id: Long = 0
        private set

    var title: String? = null
        private set

    private var game: String? = null

    /**
     * Starts at 0.0 rather than null, but stays nullable because the Parcel constructor can read
     * back a null.
     */
    var minPaymentSumInCurrency: Double? = 0.toDouble()
        private set

    var withdrawalAvailable: Boolean? = null
        private set

    var discrete: Boolean = false
        private set

    var gameNameRequired: Boolean = false
        private set

    var serverAccount: Boolean = false
        private set

    /**
     * Declared as a read-only Map but backed by a HashMap, which the Parcel constructor casts to
     * MutableMap and fills in place.
     */
    override val localizations: Map<String, String> = HashMap()

    var tipId: Int? = null
        private set

    var extraTipId: Int? = null
        private set

    var secretCardEnabled: Boolean = false
        private set

    val isDiscrete: Boolean
        get() = discrete

    val isGameNameRequired: Boolean
        get() = gameNameRequired

    val isServerAccount: Boolean
        get() = serverAccount

    val isSecretCardEnabled: Boolean
        get() = secretCardEnabled

    var secretCardMode: String? = null
        private set

    var meta: PaySystemMetaDto? = null
        private set

    /**
     * For any other type this falls back to Any.equals, which checks reference identity, so the
     * result is false for every object that is not this one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PaySystemDto) {
            other.id == this.id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Prints the title, then the minimum sum in brackets; a title Card with 100.0 prints Card
     * (100.0), and a null part prints as null.
     */
    override fun toString(): String {
        return "$title ($minPaymentSumInCurrency)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each boolean travels as one byte, 1 for true and 0 for false, and nullable boxed values go
     * through writeValue so a null survives. secretCardMode and serverAccount are written in a
     * different order than they are declared, and the constructor below mirrors this write order,
     * so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(game)
        parcel.writeValue(minPaymentSumInCurrency)
        parcel.writeValue(withdrawalAvailable)
        parcel.writeByte(if (discrete) 1.toByte() else 0.toByte())
        parcel.writeByte(if (gameNameRequired) 1.toByte() else 0.toByte())
        parcel.writeByte(if (secretCardEnabled) 1.toByte() else 0.toByte())
        parcel.writeString(secretCardMode)
        parcel.writeByte(if (serverAccount) 1.toByte() else 0.toByte())
        parcel.writeMap(localizations)
        parcel.writeValue(tipId)
        parcel.writeValue(extraTipId)
        // A null meta writes a null string, and the constructor turns that back into a null meta.
        parcel.writeString(meta?.let { Gson().toJson(it) })
    }

    companion object CREATOR : Parcelable.Creator<PaySystemDto> {

        override fun createFromParcel(parcel: Parcel): PaySystemDto {
            return PaySystemDto(parcel)
        }

        override fun newArray(size: Int): Array<PaySystemDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any byte other than 0 reads
     * as true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        game = parcel.readString()
        minPaymentSumInCurrency = parcel.readValue(Double::class.java.classLoader) as? Double
        withdrawalAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        discrete = parcel.readByte() != 0.toByte()
        gameNameRequired = parcel.readByte() != 0.toByte()
        secretCardEnabled = parcel.readByte() != 0.toByte()
        secretCardMode = parcel.readString()
        serverAccount = parcel.readByte() != 0.toByte()
        // Fills the existing localizations map instead of replacing it, because that property has
        // no setter.
        parcel.readMap(localizations as MutableMap<Any?, Any?>, String::class.java.classLoader)
        tipId = parcel.readValue(Int::class.java.classLoader) as? Int
        extraTipId = parcel.readValue(Int::class.java.classLoader) as? Int
        meta = parcel.readString()?.let { Gson().fromJson(it, PaySystemMetaDto::class.java) }
    }

    /**
     * Nested metadata whose equals, hashCode and toString cover all four fields, including the
     * private provider.
     */
    class PaySystemMetaDto(
        val tipLayout: String?,
        val youtubeTipVideo: String?,
        private val provider: String?,
        val tipLink: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaySystemMetaDto) return false

            if (tipLayout != other.tipLayout) return false
            if (youtubeTipVideo != other.youtubeTipVideo) return false
            if (provider != other.provider) return false
            if (tipLink != other.tipLink) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tipLayout?.hashCode() ?: 0
            result = 31 * result + (youtubeTipVideo?.hashCode() ?: 0)
            result = 31 * result + (provider?.hashCode() ?: 0)
            result = 31 * result + (tipLink?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaySystemMetaDto(tipLayout=$tipLayout, youtubeTipVideo=$youtubeTipVideo, provider=$provider, tipLink=$tipLink)"
        }
    }
}

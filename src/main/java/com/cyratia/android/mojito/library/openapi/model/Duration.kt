package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A duration range for a specific drill
 *
 * @param maxMinutes The maximum number of minutes for the drill.
 * @param minMinutes The minimum number of minutes for the drill.
 * @param displayValue The display value for the duration.
 * @param suggestedMinutes The suggested number of minutes for the drill.
 */
@JsonClass(generateAdapter = true)
data class Duration(

    @Json(name = "maxMinutes")
    val maxMinutes: kotlin.Double,

    @Json(name = "minMinutes")
    val minMinutes: kotlin.Double,

    @Json(name = "displayValue")
    val displayValue: kotlin.String,

    @Json(name = "suggestedMinutes")
    val suggestedMinutes: kotlin.Double? = null
) : Parcelable {
    /**
     * Field order must match writeToParcel exactly, because the parcel holds only raw values with
     * no names.
     */
    constructor(parcel: Parcel) : this(
        maxMinutes = parcel.readDouble(),
        minMinutes = parcel.readDouble(),
        displayValue = parcel.readString()!!,
        suggestedMinutes = if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(maxMinutes)
        dest.writeDouble(minMinutes)
        dest.writeString(displayValue)
        // A primitive double cannot hold null, so an int flag (0 absent, 1 present) comes before
        // the value. The constructor reads the flag before deciding whether to read a double.
        if (suggestedMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(suggestedMinutes)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Duration> {
            override fun createFromParcel(parcel: Parcel): Duration {
                return Duration(parcel)
            }

            override fun newArray(size: Int): Array<Duration?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds an event's score as two required integers, points against and points for, serialized under
 * the JSON keys "against" and "for" and parcelled as two ints.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventPoints (
        @Json(name = "against")
        val against: Int,

        @Json(name = "for")
        val `for`: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Against is written before for, and createFromParcel reads them in that same order, so
        // swapping one side would swap the two scores.
        parcel.writeInt(this.against)
        parcel.writeInt(this.`for`)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventPoints> = object : Parcelable.Creator<EventPoints> {
            override fun createFromParcel(parcel: Parcel) = EventPoints(
                    against = parcel.readInt(),
                    `for` = parcel.readInt()
            )

            override fun newArray(size: Int): Array<EventPoints?> = arrayOfNulls(size)
        }
    }
}

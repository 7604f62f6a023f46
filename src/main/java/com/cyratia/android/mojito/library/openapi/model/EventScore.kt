/*
 * Holds one event score as read from JSON and lets it travel inside an Android Parcel. The
 * hand-written writeToParcel and CREATOR code must stay in step, field by field.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventScore(@Json(name = "isOvertime")
                      val isOvertime: Boolean,
                      @Json(name = "points")
                      val points: EventPoints,
                      @Json(name = "isForStandings")
                      val isForStandings: Boolean,
                      @Json(name = "shooutout")
                      val shooutout: EventPoints? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Booleans are stored as the ints 1 or 0, and createFromParcel turns any non-zero int
            // back into true.
            writeInt(if(isOvertime) 1 else 0)
            points.writeToParcel(this, flags)
            writeInt(if(isForStandings) 1 else 0)
            // A 0 or 1 presence flag goes before the optional shooutout, so the reader knows
            // whether a nested EventPoints follows.
            if (shooutout == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shooutout.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<EventScore> {
        override fun createFromParcel(parcel: Parcel): EventScore {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the exact
            // order writeToParcel wrote them. Reordering either side would corrupt every later
            // field.
            return EventScore(
                (parcel.readInt() != 0),
                EventPoints.CREATOR.createFromParcel(parcel),
                (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else EventPoints.CREATOR.createFromParcel(parcel),
                )
        }

        override fun newArray(size: Int): Array<EventScore?> {
            return arrayOfNulls(size)
        }
    }
}

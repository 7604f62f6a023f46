/*
 * Holds a trial's length in days and the date it is charged, mapped to JSON by Moshi and written
 * to a Parcel as a double followed by a Serializable date.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionTrial(
    @Json(name = "lengthInDays")
    val lengthInDays: Double,

    @Json(name = "chargeDate")
    val chargeDate: OffsetDateTime
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.lengthInDays)
        out.writeSerializable(this.chargeDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionTrial> = object: Parcelable.Creator<SubscriptionTrial> {
            // Reads the double first and the date second, mirroring writeToParcel; changing the
            // order on either side would misread the Parcel.
            override fun createFromParcel(parcel: Parcel): SubscriptionTrial =
                SubscriptionTrial(
                    lengthInDays = parcel.readDouble(),
                    chargeDate = parcel.readSerializable() as OffsetDateTime
                )

            override fun newArray(size: Int): Array<SubscriptionTrial?> =
                arrayOfNulls(size)
        }
    }
}

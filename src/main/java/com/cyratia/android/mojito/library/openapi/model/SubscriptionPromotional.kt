/*
 * Holds the expiration date of a promotional subscription, mapped to JSON by a Moshi-generated
 * adapter and carried in a Parcel as a single Serializable value.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionPromotional(
    @Json(name = "expirationDate")
    val expirationDate: OffsetDateTime
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(expirationDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPromotional> = object: Parcelable.Creator<SubscriptionPromotional> {
            // Reads back the one value that writeToParcel stored; the cast fails if the Parcel
            // holds anything other than an OffsetDateTime.
            override fun createFromParcel(parcel: Parcel): SubscriptionPromotional =
                SubscriptionPromotional(
                    expirationDate = parcel.readSerializable() as OffsetDateTime
                )

            override fun newArray(size: Int): Array<SubscriptionPromotional?> =
                arrayOfNulls(size)
        }
    }
}

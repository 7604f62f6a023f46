/*
 * Holds a premium subscription's renewal date and an optional date when billing issues were
 * detected, readable by Moshi and passable between Android components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionPremium(
    @Json(name = "renewDate")
    val renewDate: OffsetDateTime,

    @Json(name = "billingIssuesDetectedAt")
    val billingIssuesDetectedAt: OffsetDateTime? = null
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Both dates are written as Serializable, in the same order that createFromParcel reads them
     * back; the second one may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.renewDate)
        out.writeSerializable(this.billingIssuesDetectedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPremium> = object: Parcelable.Creator<SubscriptionPremium> {
            // Reading must follow the write order; the nullable cast lets a missing billing date
            // come back as null.
            override fun createFromParcel(parcel: Parcel): SubscriptionPremium =
                SubscriptionPremium(
                    renewDate = parcel.readSerializable() as OffsetDateTime,
                    billingIssuesDetectedAt = parcel.readSerializable() as OffsetDateTime?
                )

            override fun newArray(size: Int): Array<SubscriptionPremium?> =
                arrayOfNulls(size)
        }
    }
}

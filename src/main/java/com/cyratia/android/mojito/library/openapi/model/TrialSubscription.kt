/*
 * Holds a trial subscription's billing details as a Moshi-mapped data class that can also be
 * passed through an Android Parcel. writeToParcel writes the eight fields in constructor order,
 * and Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both. Enums travel by their constant name, and chargeDate travels as a
 * Serializable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialSubscription(
    @Json(name = "skuDisplayName") val skuDisplayName: String,
    @Json(name = "billingFrequency") val billingFrequency: BillingFrequency,
    @Json(name = "willRenew") val willRenew: Boolean,
    @Json(name = "subscriptionPlatform") val subscriptionPlatform: SubscriptionPlatform,
    @Json(name = "chargeDate") val chargeDate: java.time.OffsetDateTime,
    @Json(name = "billAmount") val billAmount: String,
    @Json(name = "subscriptionTier") val subscriptionTier: SubscriptionTier,
    @Json(name = "manageUrl") val manageUrl: String? = null
) : android.os.Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialSubscription> = Creator()
    }

    class Creator : Parcelable.Creator<TrialSubscription> {
        /**
         * The reads mirror writeToParcel's order; each !! assumes a non-null string was written,
         * and valueOf throws if the name is not a constant of that enum.
         */
        override fun createFromParcel(parcel: Parcel) = TrialSubscription(
            parcel.readString()!!,
            BillingFrequency.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            SubscriptionPlatform.valueOf(parcel.readString()!!),
            parcel.readSerializable() as java.time.OffsetDateTime,
            parcel.readString()!!,
            SubscriptionTier.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TrialSubscription>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(skuDisplayName)
            writeString(billingFrequency.name)
            // willRenew is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (willRenew) 1 else 0)
            writeString(subscriptionPlatform.name)
            writeSerializable(chargeDate)
            writeString(billAmount)
            writeString(subscriptionTier.name)
            // manageUrl is the only field written and read without a non-null assertion, so null
            // survives the round trip.
            writeString(manageUrl)
        }
    }
}

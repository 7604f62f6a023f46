/*
 * Wraps a single Subscription for JSON through a generated Moshi adapter and for Parcel by
 * delegation.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponse (

    @Json(name = "subscription")
    val subscription: Subscription

) : Parcelable  {

    companion object CREATOR : Parcelable.Creator<SubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionResponse {
            return SubscriptionResponse(
                    subscription = Subscription.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence int is written because subscription cannot be null, so the parcel holds
        // exactly the Subscription's bytes, which createFromParcel reads back directly.
        subscription.writeToParcel(parcel, flags)
    }

}

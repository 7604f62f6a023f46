/*
 * Holds a subscription's type plus optional trial and user details, mapped to JSON through a
 * generated Moshi adapter and to an Android Parcel through hand-written code. writeToParcel and
 * createFromParcel must handle fields in the same order: the type name, then for each optional
 * part a 0 or 1 presence int followed, when 1, by that part's own contents.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Subscription (

    @Json(name = "type")
    val type: SubscriptionType,

    @Json(name = "trialSubscription")
    val trialSubscription: TrialSubscription? = null,

    @Json(name = "userSubscription")
    val userSubscription: UserSubscription? = null

) : Parcelable  {

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(
                    type = SubscriptionType.valueOf(parcel.readString()!!),
                    trialSubscription = if (parcel.readInt() == 0) null else TrialSubscription.CREATOR.createFromParcel(parcel),
                    userSubscription = if (parcel.readInt() == 0) null else parcelableCreator<UserSubscription>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        if (trialSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trialSubscription.writeToParcel(parcel, flags)
        }
        if (userSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userSubscription.writeToParcel(parcel, flags)
        }
    }

}

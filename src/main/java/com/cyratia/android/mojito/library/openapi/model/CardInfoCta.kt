/*
 * Holds a call-to-action deep link and its label, decoded from JSON by a Moshi-generated adapter
 * and parcelled as two strings in a fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoCta (

    @Json(name = "deepLink")
    val deepLink: kotlin.String,

    @Json(name = "displayLabel")
    val displayLabel: kotlin.String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output has no length or type prefix, so CardInfo's reader depends on this class reading
     * back exactly these two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deepLink)
        parcel.writeString(displayLabel)
    }

    class Creator : Parcelable.Creator<CardInfoCta> {
        override fun createFromParcel(parcel: Parcel): CardInfoCta {
            return CardInfoCta(
                deepLink = parcel.readString()!!,
                displayLabel = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardInfoCta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoCta> = Creator()
    }
}

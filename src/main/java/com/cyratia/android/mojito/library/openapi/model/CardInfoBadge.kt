/*
 * Holds a badge's background colour and label, decoded from JSON by a Moshi-generated adapter and
 * parcelled as two strings.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoBadge (

    @Json(name = "backgroundColor")
    val backgroundColor: kotlin.String,

    @Json(name = "displayLabel")
    val displayLabel: kotlin.String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the two strings, in the order the Creator reads them back; CardInfo embeds this
     * output inline after its presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(displayLabel)
    }

    class Creator : Parcelable.Creator<CardInfoBadge> {
        /**
         * Both values are asserted non-null on read, so a null string in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): CardInfoBadge {
            return CardInfoBadge(
                backgroundColor = parcel.readString()!!,
                displayLabel = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardInfoBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoBadge> = Creator()
    }
}

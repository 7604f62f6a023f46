/*
 * Describes a display card that a Moshi-generated adapter decodes from JSON and that is copied
 * into an Android Parcel field by field. writeToParcel and Creator.createFromParcel must follow
 * the same order: the two required strings, then a presence flag and inline body for cta, the same
 * for badge, then the nullable logo URL.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfo (

    @Json(name = "backgroundImageUrl")
    val backgroundImageUrl: kotlin.String,

    @Json(name = "displayTitle")
    val displayTitle: kotlin.String,

    @Json(name = "cta")
    val cta: CardInfoCta? = null,

    @Json(name = "badge")
    val badge: CardInfoBadge? = null,

    @Json(name = "logoImageUrl")
    val logoImageUrl: kotlin.String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(displayTitle)
        // Each optional nested object is preceded by an int flag, 0 when absent and 1 when
        // present, so the reader knows whether to run the child's creator on the bytes that
        // follow.
        if(cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta?.writeToParcel(parcel, flags)
        }
        if(badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge?.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoImageUrl)
    }

    class Creator : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            // Reads in exactly the order written; the two required strings are asserted non-null,
            // so a parcel holding null in either slot throws.
            return CardInfo(
                backgroundImageUrl = parcel.readString()!!,
                displayTitle = parcel.readString()!!,
                cta = parcel.readInt().let { if(it == 0) null else CardInfoCta.CREATOR.createFromParcel(parcel) },
                badge = parcel.readInt().let { if(it == 0) null else CardInfoBadge.CREATOR.createFromParcel(parcel) },
                logoImageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = Creator()
    }
}

/*
 * Holds the content of a display card (an optional call to action, an image, a description and a
 * title) that can be read from JSON and sent through a Parcel. The two nested objects are written
 * as a presence int followed by their own parcel contents. The two strings follow, and CREATOR
 * reads everything back in the same order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Card (

    @Json(name = "cta")
    val cta: CardCta? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "displayDescription")
    val displayDescription: String? = null,

    @Json(name = "displayTitle")
    val displayTitle: String? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is cta, image, description, title, and createFromParcel depends on it. A null cta
     * takes one int slot, and a present cta takes the flag plus whatever CardCta.writeToParcel
     * writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested parcelables are written as a presence flag followed by their contents
        if (this.cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.cta.writeToParcel(dest, flags)
        }
        if (this.image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.image.writeToParcel(dest, flags)
        }
        dest.writeString(this.displayDescription)
        dest.writeString(this.displayTitle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(source: Parcel): Card {
                // Each flag is read before its object. The cta check tests == 0 and the image
                // check tests != 0, but both treat 0 as null.
                return Card(
                    if (source.readInt() == 0) null else parcelableCreator<CardCta>().createFromParcel(source),
                if (source.readInt() != 0) parcelableCreator<Image>().createFromParcel(source) else null,
                source.readString(),
                source.readString()
                )
            }

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}

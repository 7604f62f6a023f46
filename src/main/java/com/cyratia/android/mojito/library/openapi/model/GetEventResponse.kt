/*
 * Wraps an Event with an optional Carousel and Card as a JSON response model and parcels it by
 * hand. The event is written first, then each optional part behind a 0/1 presence int.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class GetEventResponse(

    @Json(name = "event")
    val event: Event,

    @Json(name = "carouselContent")
    val carouselContent: Carousel? = null,

    @Json(name = "card")
    val card: Card? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            event.writeToParcel(this, flags)
            // Each optional field is preceded by a flag so that null survives the round trip;
            // createFromParcel checks the flag before reading nested data.
            if (carouselContent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                carouselContent.writeToParcel(this, flags)
            }
            if (card == null) {
                writeInt(0)
            } else {
                writeInt(1)
                card.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetEventResponse> {
        override fun createFromParcel(parcel: Parcel): GetEventResponse {
            // Reads mirror the write order: event, then carousel flag and body, then card flag and
            // body. Carousel is rebuilt through parcelableCreator, which looks up its Parcelable
            // creator, while Event and Card use their CREATOR objects directly.
            return GetEventResponse(
                Event.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Carousel>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<GetEventResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an event's location as Moshi reads it from JSON, and passes it between Android components
 * as a Parcelable. writeToParcel and the CREATOR must visit the fields in the same order: address,
 * then a presence flag plus coordinates, then notes, phone, url and name.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EventLocation (
        /**
         * Location address
         */
        @Json(name = "address")
        val address: String,

        @Json(name = "coordinates")
        val coordinates: Coordinates? = null,

        /**
         * The event notes
         */
        @Json(name = "notes")
        val notes: String? = null,

        /**
         * The location address phone number
         */
        @Json(name = "phone")
        val phone: String? = null,

        /**
         * The location url
         */
        @Json(name = "url")
        val url: String? = null,

        /**
         * The location name
         */
        @Json(name = "name")
        val name: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.address)
        // Coordinates may be null, so a 1 or 0 flag is written before it, and the reader checks
        // this flag before calling the Coordinates creator.
        if (this.coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.coordinates.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.notes)
        parcel.writeString(this.phone)
        parcel.writeString(this.url)
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventLocation> = object : Parcelable.Creator<EventLocation> {
            // Reads the fields in exactly the order they were written, since reordering either
            // side would shift every later value. The !! on address throws if the string in that
            // slot is null.
            override fun createFromParcel(parcel: Parcel) = EventLocation(
                    address = parcel.readString()!!,
                    coordinates = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Coordinates>().createFromParcel(parcel)
                    },
                    notes = parcel.readString(),
                    phone = parcel.readString(),
                    url = parcel.readString(),
                    name = parcel.readString()
            )

            // Returns an array of the given size with every slot set to null.
            override fun newArray(size: Int): Array<EventLocation?> = arrayOfNulls(size)
        }
    }
}

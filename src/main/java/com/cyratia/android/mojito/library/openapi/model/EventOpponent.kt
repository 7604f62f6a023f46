/*
 * Carries an event opponent's id, contact details, notes and name, reads from JSON through Moshi,
 * and passes between Android components as a Parcelable. Only id is required, and the other five
 * strings default to null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventOpponent (

        @Json(name = "id")
        val id: Int,

        @Json(name = "notes")
        val notes: String? = null,

        @Json(name = "contactEmail")
        val contactEmail: String? = null,

        @Json(name = "contactPhone")
        val contactPhone: String? = null,

        @Json(name = "contactName")
        val contactName: String? = null,

        /**
         * The opponent name
         */
        @Json(name = "name")
        val name: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The CREATOR reads fields in the order written here: id first, then notes, contactEmail,
        // contactPhone, contactName and name. A new field must be added at the same place on both
        // sides.
        parcel.writeInt(this.id)
        parcel.writeString(this.notes)
        parcel.writeString(this.contactEmail)
        parcel.writeString(this.contactPhone)
        parcel.writeString(this.contactName)
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventOpponent> = object : Parcelable.Creator<EventOpponent> {
            // Each string comes back null exactly where null was written, which matches the
            // nullable fields.
            override fun createFromParcel(parcel: Parcel) = EventOpponent(
                    id = parcel.readInt(),
                    notes = parcel.readString(),
                    contactEmail = parcel.readString(),
                    contactPhone = parcel.readString(),
                    contactName = parcel.readString(),
                    name = parcel.readString()
            )

            override fun newArray(size: Int): Array<EventOpponent?> = arrayOfNulls(size)
        }
    }
}

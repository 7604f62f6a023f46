/*
 * Holds one roster entry that a Moshi-generated adapter decodes from JSON, with each property
 * bound to the JSON key of the same name, and lets it cross Android process or bundle boundaries
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel form a matched pair. Fields are
 * written and read back in one fixed order with no tags, so adding, removing or reordering a
 * property means changing both methods in step.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterMember(
    @Json(name = "isOwner") val isOwner: Boolean,
    @Json(name = "isManager") val isManager: Boolean,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "teamID") val teamID: Double,
    @Json(name = "id") val id: Double,
    @Json(name = "primaryContactID")val primaryContactID: String? = null,
    @Json(name = "personUUID") val personUUID: String? = null,
    @Json(name = "height") val height: String? = null,
    @Json(name = "jerseyNumber") val jerseyNumber: String? = null,
    @Json(name = "position") val position: String? = null,

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(if (isManager) 1 else 0)
        parcel.writeString(displayName)
        parcel.writeDouble(teamID)
        parcel.writeDouble(id)
        parcel.writeString(primaryContactID)
        parcel.writeString(personUUID)
        parcel.writeString(height)
        parcel.writeString(jerseyNumber)
        parcel.writeString(position)
    }

    companion object CREATOR : Creator<RosterMember> {
        override fun createFromParcel(parcel: Parcel): RosterMember {
            // Arguments are read by position in the same order they were written. displayName uses
            // !! because the writer always stores a non-null string in that slot.
            return RosterMember(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RosterMember?> {
            return arrayOfNulls(size)
        }
    }
}

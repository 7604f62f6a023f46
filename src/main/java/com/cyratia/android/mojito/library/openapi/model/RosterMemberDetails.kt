/*
 * Carries the fuller form of a roster entry, adding the member state, the linked Person and an
 * editable flag to the fields of the plain entry, for Moshi JSON decoding and Parcelable transfer.
 * writeToParcel lays the fields down in a fixed, untagged order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must change together.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RosterMemberDetails(
    @Json(name = "isOwner") val isOwner: Boolean,
    @Json(name = "isManager") val isManager: Boolean,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "teamID") val teamID: Double,
    @Json(name = "id") val id: Double,
    @Json(name = "state") val state: TeamMemberState,
    @Json(name = "person") val person: Person,
    @Json(name = "editable") val editable: Boolean,
    @Json(name = "primaryContactID")val primaryContactID: String? = null,
    @Json(name = "personUUID") val personUUID: String? = null,
    @Json(name = "height") val height: String? = null,
    @Json(name = "jerseyNumber") val jerseyNumber: String? = null,
    @Json(name = "position") val position: String? = null,

    ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(if (isManager) 1 else 0)
        parcel.writeString(displayName)
        parcel.writeDouble(teamID)
        parcel.writeDouble(id)
        // The enum is stored by its constant name. On read, valueOf throws
        // IllegalArgumentException if the name matches no TeamMemberState constant, so renaming a
        // constant breaks parcels written under the old name.
        parcel.writeString(state.name)
        // Person writes itself inline rather than through writeParcelable, so no class name comes
        // before it. The reader must therefore call Person's creator directly, and that creator
        // has to consume exactly what this call wrote, or every later field shifts.
        person.writeToParcel(parcel, flags)
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeString(primaryContactID)
        parcel.writeString(personUUID)
        parcel.writeString(height)
        parcel.writeString(jerseyNumber)
        parcel.writeString(position)
    }

    companion object CREATOR : Creator<RosterMemberDetails> {
        override fun createFromParcel(parcel: Parcel): RosterMemberDetails {
            return RosterMemberDetails(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                TeamMemberState.valueOf(parcel.readString()!!),
                parcelableCreator<Person>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RosterMemberDetails?> {
            return arrayOfNulls(size)
        }
    }
}

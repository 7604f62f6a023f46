/*
 * Carries nine optional fields for a roster-member request, each mapped to a JSON key of the same
 * name, and implements Parcelable so it can pass through an Android Parcel. Strings are written
 * directly, while each of the two booleans is preceded by a presence int so that null can be
 * restored. createFromParcel must read in the same order writeToParcel writes, or every later
 * field shifts.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialOmitCreateRosterMemberRequestid(

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "displayName")
    val displayName: String? = null,

    @Json(name = "personUUID")
    val personUUID: String? = null,

    @Json(name = "sendInvite")
    val sendInvite: Boolean? = null,

    @Json(name = "position")
    val position: String? = null,

    @Json(name = "jerseyNumber")
    val jerseyNumber: String? = null,

    @Json(name = "height")
    val height: String? = null,

    @Json(name = "isManager")
    val isManager: Boolean? = null,

    @Json(name = "primaryContactId")
    val primaryContactId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(displayName)
        parcel.writeString(personUUID)
        // For example, a false sendInvite writes 1 then 0, while null writes only 0.
        parcel.writeInt(if (sendInvite == null) 0 else 1)
        sendInvite?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(position)
        parcel.writeString(jerseyNumber)
        parcel.writeString(height)
        // isManager uses the same flag-then-value pattern, so it takes one int when null and two
        // otherwise.
        parcel.writeInt(if (isManager == null) 0 else 1)
        isManager?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(primaryContactId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartialOmitCreateRosterMemberRequestid> {
        /**
         * The arguments are positional and follow the write order: three strings, sendInvite,
         * three strings, isManager, then primaryContactId.
         */
        override fun createFromParcel(parcel: Parcel): PartialOmitCreateRosterMemberRequestid = PartialOmitCreateRosterMemberRequestid(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )
        /**
         * Parcel uses this when reading typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PartialOmitCreateRosterMemberRequestid?> = arrayOfNulls(size)
    }
}

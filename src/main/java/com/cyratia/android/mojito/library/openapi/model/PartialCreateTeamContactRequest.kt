/*
 * Holds four optional fields for a team-contact request, each mapped to a JSON key of the same
 * name, and lets the object travel in an Android Parcel. writeToParcel and createFromParcel must
 * agree on field order: three strings, then a presence flag for sendInvite, followed by its value
 * only when it is non-null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialCreateTeamContactRequest(

    @Json(name = "displayName")
    val displayName: String? = null,

    @Json(name = "invitationEmail")
    val invitationEmail: String? = null,

    @Json(name = "personUUID")
    val personUUID: String? = null,

    @Json(name = "sendInvite")
    val sendInvite: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(invitationEmail)
        parcel.writeString(personUUID)
        // A presence int comes before the boolean so that null survives the round trip: null
        // writes only 0, and true writes 1 then 1.
        parcel.writeInt(if (sendInvite == null) 0 else 1)
        sendInvite?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartialCreateTeamContactRequest> {
        /**
         * Reads in exactly the order writeToParcel wrote; the second int is read only when the
         * flag is nonzero, which keeps any later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): PartialCreateTeamContactRequest = PartialCreateTeamContactRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<PartialCreateTeamContactRequest?> = arrayOfNulls(size)
    }
}

/*
 * Carries the JSON body for adding a team contact, with Moshi mapping each property to its named
 * key, and lets the same object be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in lockstep: fields are written and read in one fixed order,
 * and the nullable non-string value is preceded by a presence flag.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTeamContactRequest(

        @Json(name = "displayName")
        val displayName: String,

        @Json(name = "invitationEmail")
        val invitationEmail: String,

        @Json(name = "personUUID")
        val personUUID: String? = null,

        @Json(name = "sendInvite")
        val sendInvite: Boolean? = null

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(invitationEmail)
        parcel.writeString(personUUID)
        // The nullable Boolean takes up to two ints: a single 0 for null, or 1 followed by the
        // value, so null writes 0, true writes 1,1 and false writes 1,0.
        if (sendInvite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sendInvite) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateTeamContactRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateTeamContactRequest(
                    displayName = parcel.readString()!!,
                    invitationEmail = parcel.readString()!!,
                    personUUID = parcel.readString(),
                    sendInvite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CreateTeamContactRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

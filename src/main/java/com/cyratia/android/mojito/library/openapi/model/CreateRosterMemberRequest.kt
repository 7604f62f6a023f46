package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for creating a roster member.
 *
 * @param displayName
 * @param primaryContactId
 * @param sendInvite Specifies whether to send invites to a roster for account creation.
 * @param email An email where invites for account creation should be sent.
 * @param personUUID The unique identifier for a roster.
 * @param isManager Indicates whether the roster should also be granted the manager role.
 * @param height Height of the roster
 * @param jerseyNumber The roster's jersey number
 * @param position The roster's position
 */
@JsonClass(generateAdapter = true)
data class CreateRosterMemberRequest(
    /** The display name of the roster. This field is required.  */
    @Json(name = "displayName") val displayName: String,
    @Json(name = "primaryContactId") val primaryContactId: String? = null,
    /** Specifies whether to send invites to a roster for account creation.  */
    @Json(name = "sendInvite") val sendInvite: Boolean? = null,
    /** An email where invites for account creation should be sent.  */
    @Json(name = "email") val email: String? = null,
    /** The unique identifier for a roster.  */
    @Json(name = "personUUID") val personUUID: String? = null,
    /** Indicates whether the roster should also be granted the manager role.  */
    @Json(name = "isManager") val isManager: Boolean? = null,
    /** Height of the roster  */
    @Json(name = "height") val height: String? = null,
    /** The roster's jersey number  */
    @Json(name = "jerseyNumber") val jerseyNumber: String? = null,
    /** The roster's position  */
    @Json(name = "position") val position: String? = null,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written positionally, so this order must stay identical to the reads in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(primaryContactId)
        // A nullable Boolean takes one or two ints: 0 for null, or 1 followed by the value. For
        // example, false writes 1, 0, and null writes just 0.
        if (sendInvite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sendInvite) 1 else 0)
        }
        parcel.writeString(email)
        parcel.writeString(personUUID)
        if (isManager == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isManager) 1 else 0)
        }
        parcel.writeString(height)
        parcel.writeString(jerseyNumber)
        parcel.writeString(position)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CreateRosterMemberRequest> = Creator()
    }

    public class Creator : Parcelable.Creator<CreateRosterMemberRequest> {
        /**
         * displayName is always written non-null, so the !! only fails if the parcel was not
         * produced by writeToParcel or the field order has diverged.
         */
        override fun createFromParcel(parcel: Parcel): CreateRosterMemberRequest = CreateRosterMemberRequest(
            displayName = parcel.readString()!!,
            primaryContactId = parcel.readString(),
            sendInvite = if (parcel.readInt() == 0) {
                // A leading 0 means no value int follows, so nothing more is read for this field.
                null
            } else {
                parcel.readInt() != 0
            },
            email = parcel.readString(),
            personUUID = parcel.readString(),
            isManager = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            height = parcel.readString(),
            jerseyNumber = parcel.readString(),
            position = parcel.readString(),
        )

        /**
         * Parcelable requires this for array unmarshalling. The slots start as null and are filled
         * by the caller.
         */
        override fun newArray(size: Int): Array<CreateRosterMemberRequest?> = arrayOfNulls(size)
    }
}

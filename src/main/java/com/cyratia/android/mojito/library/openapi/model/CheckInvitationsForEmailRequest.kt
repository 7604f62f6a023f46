/*
 * Wraps a single email address; a Moshi-generated adapter encodes it as JSON, and it is parcelled
 * as one string.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInvitationsForEmailRequest (

    @Json(name = "email")
    val email: kotlin.String

) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    class Creator : Parcelable.Creator<CheckInvitationsForEmailRequest> {
        override fun createFromParcel(parcel: Parcel): CheckInvitationsForEmailRequest {
            // The email is the only value in the parcel; a null string there fails the non-null
            // assertion and throws.
            return CheckInvitationsForEmailRequest(
                email = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckInvitationsForEmailRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInvitationsForEmailRequest> = Creator()
    }
}

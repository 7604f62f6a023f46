/*
 * Carries an email address and an optional invitations flag, encoded as JSON through a
 * Moshi-generated adapter and parcelled as the string followed by a flag-encoded nullable boolean.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailRequest (

    @Json(name = "email")
    val email: kotlin.String,

    @Json(name = "includeInvitations")
    val includeInvitations: kotlin.Boolean? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0; the
     * inner writeInt(1) runs before the outer call writes the value the lambda returns.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // A null value is written as a single 0; otherwise a 1 marker followed by the value.
        parcel.writeInt(includeInvitations.let { value -> if(value == null) 0 else{parcel.writeInt(1); if(value) 1 else 0} })
    }

    class Creator : Parcelable.Creator<CheckEmailRequest> {
        override fun createFromParcel(parcel: Parcel): CheckEmailRequest {
            return CheckEmailRequest(
                email = parcel.readString()!!,
                includeInvitations = parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<CheckEmailRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckEmailRequest> = Creator()
    }
}

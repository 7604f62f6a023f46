/*
 * Holds one email address record with privacy and primary flags and a numeric id, which Moshi maps
 * to JSON keys and Android passes between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailAddress(
    @Json(name = "isPrivate")
    val isPrivate: Boolean,

    @Json(name = "isPrimary")
    val isPrimary: Boolean,

    @Json(name = "email")
    val email: String,

    @Json(name = "id")
    val id: Double
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // Booleans go into the parcel as the ints 1 or 0, and the reader treats any nonzero
            // int as true.
            writeInt(if (isPrivate) 1 else 0)
            writeInt(if (isPrimary) 1 else 0)
            writeString(email)
            writeDouble(id)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmailAddress> = object : Parcelable.Creator<EmailAddress> {
            // Reads the fields in exactly the order writeToParcel wrote them, and the !! on email
            // throws if the parcel held a null string.
            override fun createFromParcel(parcel: Parcel) = EmailAddress(
                isPrivate = parcel.readInt() != 0,
                isPrimary = parcel.readInt() != 0,
                email = parcel.readString()!!,
                id = parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<EmailAddress>(size)
        }
    }
}

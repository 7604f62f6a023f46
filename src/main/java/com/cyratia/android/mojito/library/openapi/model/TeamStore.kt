/*
 * Describes one store linked to a team: three strings and three flags, mapped by Moshi to JSON
 * keys of the same names and flattened into an Android Parcel in a fixed field order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamStore(@Json(name = "storeURL") val storeURL: String,
                     @Json(name = "baseURL") val baseURL: String,
                     @Json(name = "storeType") val storeType: String,
                     @Json(name = "hasBeenClaimed") val hasBeenClaimed: Boolean,
                     @Json(name = "hasConsented") val hasConsented: Boolean,
                     @Json(name = "requiresAuth") val requiresAuth: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(storeURL)
            writeString(baseURL)
            writeString(storeType)
            // Each flag is stored as an int, 1 for true and 0 for false; for example, hasConsented
            // = false writes 0.
            writeInt(if (hasBeenClaimed) 1 else 0)
            writeInt(if (hasConsented) 1 else 0)
            writeInt(if (requiresAuth) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeamStore> {
        /**
         * Reads fields back in exactly the order writeToParcel wrote them; any nonzero int counts
         * as true, and a null string throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): TeamStore =
                TeamStore(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)

        override fun newArray(size: Int): Array<TeamStore?> = arrayOfNulls(size)
    }
}

/*
 * Holds an insurance URL and its RegistrationInsurer provider, read from JSON through Moshi and
 * passed between Android components as a Parcelable in which the provider travels as its name
 * string.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamRegistrationInsurance(
    @Json(name = "url")
    val url: String,
    @Json(name = "provider")
    val provider: RegistrationInsurer
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(provider.name)
    }

    companion object CREATOR : Parcelable.Creator<TeamRegistrationInsurance> {
        /**
         * Reads fields in the order writeToParcel wrote them; valueOf throws if the stored name
         * matches no RegistrationInsurer value.
         */
        override fun createFromParcel(parcel: Parcel): TeamRegistrationInsurance =
            TeamRegistrationInsurance(parcel.readString()!!, RegistrationInsurer.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<TeamRegistrationInsurance?> = arrayOfNulls(size)
    }
}

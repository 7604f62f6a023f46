/*
 * Holds one field name and its message, read from JSON by name and passed between Android
 * components as a Parcel carrying two strings.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationError(

    @Json(name = "field") val field: kotlin.String,

    @Json(name = "message") val message: kotlin.String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.field)
        parcel.writeString(this.message)
    }

    class Creator : Parcelable.Creator<ValidationError> {
        /**
         * Reads the strings in the same order writeToParcel writes them, field then message; a
         * null string in the parcel throws NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel): ValidationError = ValidationError(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ValidationError?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ValidationError> = Creator()
    }
}

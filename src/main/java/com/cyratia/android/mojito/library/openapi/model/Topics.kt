/*
 * Pairs a secondary and a primary list of strings, read from JSON through Moshi and carried
 * through a Parcel as two string lists.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class Topics(
        @Json(name = "secondary")
        val secondary: List<String>,
        @Json(name = "primary")
        val primary: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(secondary)
            writeStringList(primary)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topics> = object : Parcelable.Creator<Topics> {
            // Lists are read back in the order they were written, secondary then primary.
            // requireNotNull throws IllegalArgumentException if either list comes back null, for
            // example when a null list was written.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Topics(
                        requireNotNull(createStringArrayList()),
                        requireNotNull(createStringArrayList())
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Topics?>(size)
        }

    }
}

/*
 * Describes a playable video by its URL, a thumbnail Image and two analytics strings. It is read
 * from JSON through Moshi and passed between components as a Parcelable whose fields are written
 * and read in one fixed order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(
        generateAdapter = true
)
data class Video(
        @Json(name = "analyticsTitle")
        val analyticsTitle: String,
        @Json(name = "analyticsSeries")
        val analyticsSeries: String,
        @Json(name = "thumbnail")
        val thumbnail: Image,
        @Json(name = "url")
        val url: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(analyticsTitle)
            writeString(analyticsSeries)
            // The thumbnail sits between the analytics strings and url. Image's writer and the
            // creator that reads it back must therefore consume the same bytes, or url is misread.
            thumbnail.writeToParcel(this, flags)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Video(
                        requireNotNull(readString()),
                        requireNotNull(readString()),
                        parcelableCreator<Image>().createFromParcel(this),
                        requireNotNull(readString())
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Video?>(size)
        }
    }
}

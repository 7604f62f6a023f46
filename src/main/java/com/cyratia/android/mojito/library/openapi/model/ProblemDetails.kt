/*
 * Represents an error body as detail, title, type, status and optional extensions, serialized by
 * Moshi and carried across processes as a Parcelable. The read and write methods move the fields
 * in the same order, and the nullable extensions are stored after a presence flag.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemDetails (

    @Json(name = "detail")
    val detail: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "status")
    val status: Int,

    @Json(name = "extensions")
    val extensions: ErrorExtensions? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProblemDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ProblemDetails> {
        override fun createFromParcel(source: Parcel): ProblemDetails = ProblemDetails(
            detail = source.readString()!!,
            title = source.readString()!!,
            type = source.readString()!!,
            status = source.readInt(),
            extensions = if (0 == source.readInt()) null else ErrorExtensions.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ProblemDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the constructor reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detail)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeInt(status)
        // A leading 0/1 flag marks whether extensions follow
        if (extensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extensions.writeToParcel(dest, flags)
        }
    }
}

/*
 * Holds an error response body that can be read from JSON and passed between Android components as
 * a Parcelable. The six nullable fields all default to null, so a response may leave out any of
 * them. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
internal data class ApiError (

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "detail")
    val detail: String? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "instance")
    val instance: String? = null,

    @Json(name = "extensions")
    val extensions: Map<String, String>? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here is type, title, detail, status, instance, extensions, and createFromParcel
     * reads in that order. For example, status 404 is written as the ints 1 then 404, and a null
     * status as a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.title)
        dest.writeString(this.detail)
        // Presence flag followed by the value
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.status)
        }
        dest.writeString(this.instance)
        // Extensions are written as a flag, then the entry count, then each key followed by its
        // value, so a two-entry map takes 2 + 4 slots.
        dest.writeInt(if (this.extensions == null) 0 else 1)
        if (this.extensions != null) {
            dest.writeInt(this.extensions.size)
            for ((k, v) in this.extensions) {
                dest.writeString(k)
                dest.writeString(v)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> = object : Parcelable.Creator<ApiError> {
            override fun createFromParcel(source: Parcel): ApiError {
                fun readString(): String? = source.readString()
    
                // Reads the flag written by writeToParcel and only reads a second int when the
                // flag is nonzero, so a null status uses one slot.
                fun readInt(): Int? {
                    return if (source.readInt() == 0) null else source.readInt()
                }
    
                // LinkedHashMap keeps entries in the order they were written. A zero flag returns
                // null without reading a size.
                fun readStringAnyMap(): Map<String, String>? {
                    if (source.readInt() == 0) return null
                    val size = source.readInt()
                    val map = LinkedHashMap<String?, String?>(size) 
                    // The key is read before the value, matching the key-then-value order in
                    // writeToParcel.
                    for (it in 1..size) map[source.readString()] = source.readString()
                    @Suppress("UNCHECKED_CAST")
                    return map as Map<String, String>
                }
    
                // The arguments are evaluated left to right, so the six reads consume the parcel
                // in the order it was written.
                return ApiError(
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readStringAnyMap()
                )
            }

            override fun newArray(size: Int): Array<ApiError?> {
                return arrayOfNulls(size)
            }
        }
    }
}

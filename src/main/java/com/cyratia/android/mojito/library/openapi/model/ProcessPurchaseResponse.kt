/*
 * Wraps a single success flag from a purchase call, read by Moshi from JSON and stored in a Parcel
 * as one int.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessPurchaseResponse (

    @Json(name = "success")
    val success: Boolean

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessPurchaseResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ProcessPurchaseResponse> {
        /**
         * Reads the int written by writeToParcel, and any nonzero value counts as true.
         */
        override fun createFromParcel(source: Parcel): ProcessPurchaseResponse = ProcessPurchaseResponse(
            success = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProcessPurchaseResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
    }
}

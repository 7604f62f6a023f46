/*
 * Carries a purchase type, read from JSON by Moshi and stored in a Parcel as the enum constant's
 * name.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseNotice (

    @Json(name = "purchaseType")
    val purchaseType: PurchaseType

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseNotice> = Creator()
    }

    class Creator : Parcelable.Creator<PurchaseNotice> {
        /**
         * valueOf throws for a string that names no PurchaseType constant.
         */
        override fun createFromParcel(source: Parcel): PurchaseNotice = PurchaseNotice(
            purchaseType = PurchaseType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int): Array<PurchaseNotice?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name rather than toString(), because toString returns the API value, such as
        // "subscription", which valueOf would reject.
        dest.writeString(purchaseType.name)
    }
}

/*
 * Holds a response carrying an optional error string and an optional list of TeamStore items. It
 * is read from JSON through Moshi and passed between Android components as a Parcelable. A Parcel
 * has no field names, so writeToParcel and createFromParcel must handle the same fields in the
 * same order.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(
        generateAdapter = true
)
data class TeamStoresResponse(
        @Json(name = "error")
        val error: String? = null,
        @Json(name = "stores")
        val stores: List<TeamStore>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(error)
            // A leading 0/1 marks whether the list is present, followed by its size and items
            if (stores == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stores.size)
                // Each store is written by its own writeToParcel with no separator, so reading
                // relies on TeamStore.CREATOR consuming exactly what that writer produced.
                stores.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamStoresResponse> = object : Parcelable.Creator<TeamStoresResponse> {
            override fun createFromParcel(parcel: Parcel): TeamStoresResponse {
                val error = parcel.readString()
                // A 0 flag gives null. An empty list is written as 1 then 0 and comes back as an
                // empty ArrayList, so null and empty stay distinct.
                val stores = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<TeamStore>(size)
                    for (i in 0 until size) {
                        list.add(TeamStore.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return TeamStoresResponse(error, stores)
            }

            override fun newArray(size: Int) = arrayOfNulls<TeamStoresResponse?>(size)
        }
    }
}

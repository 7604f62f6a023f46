/*
 * Holds a dialog's three text fields, parsed from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. The creator reads the strings back in the same order
 * that writeToParcel writes them.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dialog(
  @Json(name = "dismissText") val dismissText: String,
  @Json(name = "message") val message: String,
  @Json(name = "title") val title: String
) : Parcelable {

  class Creator : Parcelable.Creator<Dialog> {
    /**
     * The arguments are positional: dismissText, message, title. Each !! would throw on a null
     * string, which the non-null properties never write.
     */
    override fun createFromParcel(parcel: Parcel) = Dialog(
        parcel.readString()!!
            ,
        parcel.readString()!!
            ,
        parcel.readString()!!
    )
    override fun newArray(size: Int): Array<Dialog?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Dialog> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(dismissText)
    out.writeString(message)
    out.writeString(title)
  }
}

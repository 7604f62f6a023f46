/*
 * Carries a list of entitlement strings, parsed from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntitlementsResponse(
	@Json(name = "entitlements")
	val entitlements: kotlin.collections.List<kotlin.String>
) : Parcelable  {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    with(parcel) {
      // The single string list is the whole parcel payload, and CREATOR reads it back in the same
      // form.
      writeStringList(entitlements)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EntitlementsResponse> {
      override fun createFromParcel(parcelIn: Parcel) = EntitlementsResponse(
        entitlements = parcelIn.createStringArrayList()
      )

      override fun newArray(size: Int): Array<EntitlementsResponse?> = arrayOfNulls(size)
    }
  }
}
